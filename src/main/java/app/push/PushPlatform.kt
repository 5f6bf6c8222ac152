package app.push

/** The vendor push services a device token can come from. */
enum class PushPlatform { HUAWEI, HONOR, XIAOMI }
