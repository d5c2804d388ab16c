package app.model

/**
 * One training video as the training home lists it; [isLocked] steps open only after a rewarded ad.
 */
data class TrainingStep(
    val id: String,
    val name: String,
    val imageUrl: String,
    val imageRaw: Int,
    val videoUrl: String,
    val sourceRaw: Int,
    val isLocked: Boolean,
) {
    val locked: Boolean get() = isLocked
}
