package app.rating

/**
 * One star of the rating dialog: its [index] (1–5) and the dialog's current rating [value]
 * (negative while the intro fills the stars).
 */
data class RatingModel(val index: Int, val value: Int)
