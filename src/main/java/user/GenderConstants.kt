package user

/**
 * The Gender values under the names the code uses: the mapper's names, the Catalan ones that
 * analytics reports, and the default for a profile that gives none.
 */
object GenderConstants {
    val MALE = Gender.MALE
    val FEMALE = Gender.FEMALE
    val OTHER = Gender.OTHER
    val UNKNOWN = Gender.UNKNOWN
    val HOME = Gender.MALE
    val DONA = Gender.FEMALE
    val ALTRE = Gender.OTHER
    val NA = Gender.UNKNOWN
    val DEFAULT = Gender.UNKNOWN
}
