package app.player.actions

/** One button of the player's action column; [actionType] tells likes (0), share (1) and subtitles (3) apart. */
abstract class PlayerAction {
    abstract fun actionType(): Int
}
