package model

/** The key of an equipped dress-up item: one item per fashion type and goods group. */
data class EquipmentSlot(val type: Int, val fashionGoodGroupId: Int)
