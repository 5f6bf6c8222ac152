package app.syvinex.ui

/** The dress-up store's categories: clothes for oneself, clothes for the partner, furniture, ornaments. */
enum class SyviNexType {
    TYPE_CLOTHES_SELF,
    TYPE_CLOTHES_COUPLE,
    TYPE_FURNITURE,
    TYPE_ORNAMENT
}
