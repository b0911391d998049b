package listeners

/** Told which photo of a grid was tapped, by its position (PritaLorAdapter). */
interface VideoClickListener {
    fun onImageClickListener(position: Int)
}
