package events

/** An entry the interactions daemon sends to the tracking endpoint. */
interface AnswerSlot
