/*
 * Lists the user's saved addresses through AddressListPresenter and shows exactly one of three
 * states: the list, the empty view or the network error layout. Presenter callbacks write into the
 * shared addresses list that the adapter was built on and then refresh the adapter. Adding and
 * editing open AddAddressActivity with request codes 200 and 100, and a RESULT_OK for either
 * reloads the list. When opened with the gift flag, a confirmed set-gift click returns the chosen
 * address id to the caller and closes the page.
 */
package zone.gardazo.gardazo.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import address.AddressListPresenter
import address2.AddressListView
import dialog.GiftAddressConfirmDialog
import org.greenrobot.eventbus.EventBus
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.adapter.AddressAdapter
import zone.gardazo.gardazo.databinding.ActivityAddressManageBinding
import zone.gardazo.gardazo.entity.AddressListEntity
import zone.gardazo.gardazo.entity.SimpleEvent

class AddressManageActivity : BaseActivity<AddressListPresenter>(), AddressListView,
    View.OnClickListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use sees the same views.
     */
    val binding by lazy {
        ActivityAddressManageBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the launching intent; it stays false when the page was opened through
     * start(context), which never sets the extra.
     */
    private val giftFlag by lazy {
        intent.getBooleanExtra(IS_SET_GIFT_ADDRESS, false)
    }

    /**
     * 是否是礼品地址编辑
     */
    fun isSetGiftAddress(): Boolean {
        return giftFlag
    }

    /**
     * Backing list handed to the adapter at construction; it is refilled in place rather than
     * reassigned, and click positions from the adapter index into it.
     */
    private val addresses = mutableListOf<AddressListEntity.AddressesEntity>()

    /**
     * The gift flag is fixed when the adapter is built, so it cannot change for the life of this
     * page.
     */
    val adapter by lazy {
        AddressAdapter(addresses, isSetGiftAddress())
    }

    /**
     * Shows the network error layout and hides both the list and the empty view.
     */
    override fun onAddressListLoadFailed() {
        binding.networkErrorLayout.visibility = View.VISIBLE
        binding.addressRv.visibility = View.INVISIBLE
        binding.notAddressLayout.visibility = View.INVISIBLE
    }

    /**
     * 地址列表加载成功
     */
    override fun onAddressListLoaded(addressListEntity: AddressListEntity) {
        binding.networkErrorLayout.visibility = View.INVISIBLE
        if (addressListEntity.addresses.isEmpty()) {
            binding.addressRv.visibility = View.INVISIBLE
            binding.notAddressLayout.visibility = View.VISIBLE
        } else {
            binding.addressRv.visibility = View.VISIBLE
            binding.notAddressLayout.visibility = View.INVISIBLE
            // Replaces the whole contents: a reload that returns three entries leaves exactly
            // those three, whatever was shown before.
            addresses.clear()
            addresses.addAll(addressListEntity.addresses)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 地址删除成功
     */
    override fun onAddressDeleted(addressId: Int) {
        showToast("地址删除成功")
        // The presenter reports only the id, so the row is found by id; a result of -1 means no
        // row matches and nothing is removed.
        val i = adapter.data.indexOfFirst {
            it.id == addressId
        }
        if (i != -1) {
            adapter.removeAt(i)
        }
        // Removing the last row switches to the empty view.
        if (adapter.data.isEmpty()) {
            binding.addressRv.visibility = View.INVISIBLE
            binding.notAddressLayout.visibility = View.VISIBLE
        }
        // Posts a SimpleEvent carrying 30 on the default EventBus after each successful deletion.
        EventBus.getDefault().post(
            SimpleEvent<Int>(30)
        )
    }

    override fun createPresenter(): AddressListPresenter {
        return AddressListPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 comes from onEditClick and 200 from the add button; other codes and any non-OK
        // result are ignored.
        when (requestCode) {
            100, 200 -> if (resultCode == Activity.RESULT_OK) {
                // 编辑成功添加成功刷新数据
                presenter.loadAddresses()
            }
            else -> {}
        }
    }

    private fun initView() {
        immersive()
        binding.addressRv.adapter = adapter
        binding.addressRv.layoutManager = LinearLayoutManager(this)
        adapter.setOnAddressItemClickListener(object : AddressAdapter.OnAddressItemClickListener {
            override fun onSetGiftClick(position: Int) {
                // After the dialog confirms, the id goes back under "ADDRESS_ID" with RESULT_OK,
                // which only a caller that used the request-code start receives.
                val entity = addresses[position]
                GiftAddressConfirmDialog(context, entity) {
                    val data = Intent().apply {
                        putExtra("ADDRESS_ID", entity.id)
                    }
                    setResult(RESULT_OK, data)
                    finish()
                }.show()
            }

            override fun onItemClick(position: Int) {
            }

            override fun onDeleteClick(position: Int) {
                // Nothing is removed here; the row disappears only when the presenter reports
                // success through onAddressDeleted.
                SimpleMsgDialog(context)
                    .setMessage("确认删除此收货地址？")
                    .setCancelButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setOkButton("删除") { dialog, _ ->
                        val address = addresses[position]
                        presenter.removeAddress(address.id)
                        dialog.dismiss()
                    }.show()
            }

            override fun onEditClick(position: Int) {
                val address = addresses[position]
                AddAddressActivity.start(this@AddressManageActivity, true, address, 100)
            }
        })
        // Retrying from the error layout runs the same load as onCreate.
        binding.networkErrorLayout.setOnReloadClickListener {
            presenter.loadAddresses()
        }
        binding.backBtn.setOnClickListener(ClickListener(this))
        binding.addAddressBtn.setOnClickListener(ClickListener(this))
    }

    override fun onClick(v: View?) {
        if (v == binding.backBtn) {
            // Backing out sends RESULT_CANCELED, so a caller waiting for a gift address gets no
            // id.
            setResult(RESULT_CANCELED)
            finish()
        } else if (v == binding.addAddressBtn) {
            // Caps the list at 20: with 20 rows shown, the button shows the address_limit message
            // instead of opening the add page.
            if (adapter.data.size < 20) {
                AddAddressActivity.start(this, false, null, 200)
            } else {
                showToast(getString(R.string.address_limit))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view and adapter are set up before loading, so the first presenter callback
        // already finds a list to fill.
        setContentView(binding.root)
        initView()
        presenter.loadAddresses()
    }

    companion object {

        private const val IS_SET_GIFT_ADDRESS = "IS_SET_GIFT_ADDRESS"

        /**
         * Plain start with no result expected and the gift flag left false.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AddressManageActivity::class.java))
        }

        /**
         * 启动地址管理页面, 并选择一个地址(id)作为返回值
         * @param isSetGiftAddress 基于礼品地址管理
         */
        fun start(
            activity: Activity,
            isSetGiftAddress: Boolean,
            requestCode: Int,
        ) {
            // The chosen address id returns in onActivityResult of the given activity under
            // requestCode.
            val intent = Intent(activity, AddressManageActivity::class.java)
            intent.putExtra(IS_SET_GIFT_ADDRESS, isSetGiftAddress)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
