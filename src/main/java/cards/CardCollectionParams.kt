package cards

/** What a card view is asked to show: the collection's id and the host's analytics values, if any. */
class CardCollectionParams(val id: String, val config: HashMap<String, String>?)
