/*
 * Shows the chosen goods as an order in a three-column grid, with totals that switch to a VIP
 * breakdown when the user is VIP and a discount applies. Deleting an item removes it, recomputes
 * the totals and reports the item through the delete callback. The pay button passes the current
 * list to the payment callback without closing the dialog, while close and cancel only dismiss it.
 * Dismissing clears the list.
 */
package app.syvinex.ui

import app.ui.listener.ClickListener
import app.callback.ResultCallback
import app.core.UserSession

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogSyviNexStoreConsumptionOrderBinding
import zone.gardazo.gardazo.entity.SyviNexStoreEntity.FashionGoodsGroupEntity
import zone.gardazo.gardazo.widget.dressupstore.adapter.ConsumptionOrderAdapter

class SyviNexStoreConsumptionDialog(context: Context) : SafeDialog(context), View.OnClickListener {
        /**
         * Inflated on first access, which is the setContentView call in init.
         */
        private val binding: DialogSyviNexStoreConsumptionOrderBinding by lazy {
            DialogSyviNexStoreConsumptionOrderBinding.inflate(layoutInflater)
        }
        private var paymentCallback: ResultCallback<MutableList<FashionGoodsGroupEntity.FashionGoodsEntity>>? = null
        private var deleteCallback: ResultCallback<FashionGoodsGroupEntity.FashionGoodsEntity>? = null

        /**
         * Declared above init, so it already exists when setupViews attaches it to the grid.
         */
        private val adapter = ConsumptionOrderAdapter(ArrayList())

        init {
            setContentView(binding.root)
            setCanceledOnTouchOutside(false)
            setupViews(context)
        }

        val data2: MutableList<FashionGoodsGroupEntity.FashionGoodsEntity>
            get() = adapter.data

        private fun setupViews(context: Context) {
            binding.orderRv.adapter = adapter
            binding.orderRv.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            adapter.setOnDeleteListener { view, position ->
                val item = adapter.data[position]
                adapter.removeAt(position)
                // If this was the last item, updateTotals dismisses the dialog.
                updateTotals()
                deleteCallback?.onResult(item)
            }

            // Clearing on dismiss means a reopened dialog starts empty until setItems is called
            // again.
            setOnDismissListener {
                adapter.clearItems()
            }

            binding.closeBtn.setOnClickListener(ClickListener(this))
            binding.payBtn.setOnClickListener(ClickListener(this))
            binding.cancelBtn.setOnClickListener(ClickListener(this))
        }

        /**
         * Sums the full price and the discounted price using integer math. For example, 100 at
         * discount 80 plus 50 at discount 100 gives a total of 150 and a paid price of 130.
         */
        private fun updateTotals() {
            if (adapter.data.isNotEmpty()) {
                var totalPrice = 0
               // sum of the prices after applying each item's VIP discount percentage
               var paidInPrice=0
               adapter.data.forEach {
                   totalPrice += it.amount
                   // Integer division truncates each item, so 99 at 85 adds 84, not 84.15.
                   paidInPrice += it.amount * it.vip_discount / 100
               }

                val normaltypeface = Typeface.DEFAULT
                val boldTypeface = Typeface.DEFAULT_BOLD

                // The breakdown appears only for VIP users whose discounted sum is strictly below
                // the total. Otherwise only the bold total is shown.
                if (UserSession.isVip() && totalPrice > paidInPrice) {
                    binding.paidInPriceLayout.visibility = View.VISIBLE
                    binding.vipPriceLayout.visibility = View.VISIBLE
                    binding.totalText.typeface = normaltypeface
                    binding.totalPriceText.typeface = normaltypeface
                    // Shown as a negative saving, for example 130 - 150 = -20.
                    binding.vipPriceText.text = (paidInPrice - totalPrice).toString()
                    binding.paidInPriceText.text = paidInPrice.toString()


                } else {
                    binding.paidInPriceLayout.visibility = View.GONE
                    binding.vipPriceLayout.visibility = View.GONE
                    binding.totalText.typeface = boldTypeface
                    binding.totalPriceText.typeface = boldTypeface
                }
                binding.totalPriceText.text = totalPrice.toString()
            } else {
                // An empty list closes the dialog.
                dismiss()
            }
        }



        fun setDeleteCallback(delBuySyviNexCallback: ResultCallback<FashionGoodsGroupEntity.FashionGoodsEntity>) {
            this.deleteCallback = delBuySyviNexCallback
        }

        fun setItems(datas: List<FashionGoodsGroupEntity.FashionGoodsEntity>) {
            // An empty list is ignored, so the current items and totals stay as they were.
            if (datas.isNotEmpty()) {
                adapter.replaceData(datas)
                updateTotals()
            }
        }

        fun setPaymentCallback(paymentCallback: ResultCallback<MutableList<FashionGoodsGroupEntity.FashionGoodsEntity>>) {
            this.paymentCallback = paymentCallback
        }

        override fun onClick(v: View?) {
            when (v) {
                binding.closeBtn -> {
                    dismiss()
                }
                binding.payBtn -> {
                    // The dialog stays open after paying. Only close and cancel dismiss it.
                    paymentCallback?.onResult(adapter.data)
                }
                binding.cancelBtn -> {
                    dismiss()
                }
            }
        }




    }
