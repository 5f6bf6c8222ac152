/*
 * Mutable home figure state: an interaction status that starts at -1, plus nullable own and couple
 * uid and sex values and a figure type, all null until set.
 */
package zone.gardazo.gardazo.entity

class HomeFigureData {
    var interactType: Int = -1 //-1未获取到，0异常状态，1-无数据，2有数据;
    var selfUid: Int? = null
    var selfSex: Int? = null
    var coupleUid: Int? = null
    var coupleSex: Int? = null
    var figureType: Int? = null
}
