/*
 * Welcome entry built from a view type alone, with no message list or listener; binding leaves the
 * inflated layout untouched.
 */
package app.chat.holder

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemChatWelcomeBinding

/**
 * 欢迎语
 */
class WelcomeItem : BaseAdapter.BindingItem<ItemChatWelcomeBinding> {
    constructor(type: Int) : super(type)

    override fun bindItem(holder: BaseAdapter.BindingViewHolder<ItemChatWelcomeBinding>, position: Int) {
        // do nothing
    }
}
