package api.response

class Failure(val error: ErrorState) : Outcome<Nothing>() {
    // Two failures are equal when their errors are of the same kind
    override fun equals(other: Any?): Boolean = other is Failure && when (other.error) {
        is NetworkError -> error is NetworkError
        is ConnectionError -> error is ConnectionError
        is ExceptionError -> error is ExceptionError
        is HttpError -> error is HttpError
    }

    /**
     * A constant hash code agrees with the kind-based equals, since equal failures must hash
     * alike.
     */
    override fun hashCode(): Int = 0
}
