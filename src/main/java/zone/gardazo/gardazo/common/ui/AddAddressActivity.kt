/*
 * Form screen that enters a consignee address and saves it through AddressEditPresenter, either as
 * a new entry or as an update of an entry passed in the intent. start puts the modify flag and
 * optional address into the intent; onCreate sets the title and handlers, then fills the form.
 * Saving validates the fields, builds an AddAddressBody and calls the presenter. Results come back
 * through onAddressAdded or onSaveComplete, and each sets RESULT_OK and finishes. areaCode is
 * shared state, set from the passed address or from the picker, and used in both validation and
 * the body.
 */
package zone.gardazo.gardazo.common.ui

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import address.AddressEditPresenter
import app.core.KeyboardUtils
import address2.AddAddressView

import app.ui.listener.ClickListener

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityAddAddressBinding
import zone.gardazo.gardazo.entity.AddAddressBody
import zone.gardazo.gardazo.entity.AddAddressEntity
import zone.gardazo.gardazo.entity.AddressListEntity
import zone.gardazo.gardazo.entity.SimpleEvent

class AddAddressActivity : BaseActivity<AddressEditPresenter?>(), AddAddressView, View.OnClickListener {
    private val binding: ActivityAddAddressBinding by lazy { ActivityAddAddressBinding.inflate(layoutInflater) }
    private var isModify = false

    private var address: AddressListEntity.AddressesEntity? = null

    override fun createPresenter(): AddressEditPresenter {
        return AddressEditPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)

        isModify = intent.getBooleanExtra(IS_MODIFY_ADDRESS, false)
        initView()
        // populateForm reads the address whatever isModify is, so an address passed with isModify
        // false still fills the form but is saved as a new entry.
        populateForm()
    }

    private fun populateForm() {
        address = intent.getSerializableExtra(ADDRESS_ID) as AddressListEntity.AddressesEntity?
        address?.also {
            binding.consigneeEt.setText(it.realname)
            binding.areaCodeText.text = it.phone_area_code
            // Only a numeric code replaces the default 86: "44" sets areaCode 44, while a null or
            // non-numeric value keeps 86 and the label shows the raw string.
            it.phone_area_code?.toIntOrNull()?.let { code -> areaCode = code }
            binding.phoneEt.setText(it.phone)
            binding.addressEt.setText(it.location)
            binding.addressDetailsEt.setText(it.location_detail)
        }
    }

    private fun initView() {
        if (isModify) {
            binding.titleText.text = getString(R.string.mine_modify_address)
        } else {
            binding.titleText.text = getString(R.string.mine_add_address)
        }

        binding.root.setOnClickListener(ClickListener(this))
        binding.areaCodeLayout.setOnClickListener(ClickListener(this))
        binding.saveText.setOnClickListener(ClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 matches the request code passed to CountryCodePickActivity.start in onClick. A
        // missing extra or -1 keeps the current code, while 33 shows "+33" and turns off the
        // 11-character check.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val countryId = data?.getIntExtra("returnData", -1)
            if (countryId != null && countryId != -1) {
                binding.areaCodeText.text = String.format("+%s", countryId)
                areaCode = countryId
            }
        }
    }

    /**
     * Stays 86 until a code is picked or read from the passed-in address; only 86 enforces the
     * 11-character phone length.
     */
    private var areaCode: Int  = 86

    override fun onClick(v: View) {
        if (v == binding.root)
            KeyboardUtils.hideSoftInput( /* app class */binding.consigneeEt)
        else if (v == binding.areaCodeLayout)
            CountryCodePickActivity.start(activity, 1000)
        else if (v == binding.saveText) {
            val phoneEt = binding.phoneEt.text.toString().trim()
            val consigneeEt = binding.consigneeEt.text.toString().trim()
            val addressEt = binding.addressEt.text.toString().trim()
            val addressDetailsEt = binding.addressDetailsEt.text.toString().trim()
            // The fields are trimmed before the empty check, so input made only of spaces counts
            // as empty and shows a toast without saving.
            if (phoneEt.isEmpty() ||
                consigneeEt.isEmpty() ||
                addressEt.isEmpty() ||
                addressDetailsEt.isEmpty()
            ) {
                showToast("请完善收货地址信息")
                return
            }
            if (areaCode == 86)
                if (phoneEt.length != 11) {
                    showToast("手机号格式错误")
                    return
                }
            // location and location_detail are read and trimmed again, giving the same values as
            // addressEt and addressDetailsEt; location_id and is_default are always sent as 0 and
            // false.
            val body = AddAddressBody().apply {
                realname = consigneeEt
                phone_area_code = areaCode.toString()
                phone = phoneEt
                location = binding.addressEt.text.toString().trim()
                location_detail = binding.addressDetailsEt.text.toString().trim()
                location_id = 0
                is_default = false
            }
            // The return inside also skips addAddress. If isModify is set but no address was
            // passed, the code falls through and adds a new entry.
            if (isModify) {
                address?.also {
                    presenter!!.updateAddress(it.id, body)
                    return
                }
            }
            presenter!!.addAddress(body)
        }
    }

    override fun onAddressAdded(addAddressEntity: AddAddressEntity) {
        showToast("地址添加成功")

        val intent = Intent().apply {
            // The returned entry takes its id from the response and its other fields from the
            // untrimmed form text; phone_area_code is not set here.
            val address = AddressListEntity.AddressesEntity().apply {
                id = addAddressEntity.address.id
                realname = binding.consigneeEt.text.toString()
                phone = binding.phoneEt.text.toString()
                location = binding.addressEt.text.toString()
                location_detail = binding.addressDetailsEt.text.toString()
            }
            putExtra(ADDRESS_ID, address)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onSaveComplete() {
        showToast("地址更新成功")
        // Unlike onAddressAdded, the update path returns RESULT_OK with no intent data and first
        // posts a SimpleEvent with code 30 on the default EventBus.
        EventBus.getDefault().post(SimpleEvent<Any>(30))
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val IS_MODIFY_ADDRESS: String = "IS_MODIFY_ADDRESS"
        const val ADDRESS_ID: String = "ADDRESS_ID"

        fun start(
            activity: Activity,
            isModify: Boolean = false,
            addressInfo: AddressListEntity.AddressesEntity? = null,
            requestCode: Int = -1
        ) {
            val intent = Intent(activity, AddAddressActivity::class.java)
            intent.putExtra(IS_MODIFY_ADDRESS, isModify)
            intent.putExtra(ADDRESS_ID, addressInfo)
            // With the default requestCode of -1 the screen starts without a result callback, so
            // the caller gets no result intent.
            if (requestCode != -1)
                activity.startActivityForResult(intent, requestCode)
            else
                activity.startActivity(intent)
        }
    }
}
