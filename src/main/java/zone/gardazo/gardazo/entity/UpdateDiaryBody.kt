/*
 * Carries a single set_public flag, which is fixed at construction.
 */
package zone.gardazo.gardazo.entity

class UpdateDiaryBody(val set_public: Boolean)
