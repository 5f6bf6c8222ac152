// Stand-in for LitePal's Kotlin extension: saves every entity of a collection.
package org.litepal.extension

import org.litepal.crud.LitePalSupport

fun <T : LitePalSupport> Collection<T>.saveAll(): Boolean = fold(true) { saved, entity -> entity.save() && saved }
