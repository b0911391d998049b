package app.interactions

/** The clip analytics use case that the TV clips screen reports through (ClipInteractionsController). */
interface ClipInteractionContract
