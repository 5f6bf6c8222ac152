package zone.gardazo.gardazo.entity

/**
 * 举报
 * @Description: 举报
 */
data class TalroLinReportBody(
    val model_id: Int,
    val model_type: Int,
    val reasons: List<String>,
)
