/*
 * Shows the pet props held in the user's session as a list, or an empty-state row whose shop link
 * reports back through ItemListener. The caller picks a category with setMode and then calls
 * reload, which copies the matching list from UserSession into the adapter; modes 1, 2 and 3
 * select toys, foods and medicines. PetItem binds each prop's name, count and image. On tap it
 * tags the prop with the current mode before handing it to the listener. EmptyItem picks its
 * message from the same mode field.
 */
package zone.gardazo.gardazo.pet.adapter;

import app.core.AuthRequest;
import app.core.Logger;
import app.core.ResourceUtils;
import app.core.UserSession;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.databinding.ItemPetBagBinding;
import zone.gardazo.gardazo.databinding.ItemPetBagEmptyBinding;
import zone.gardazo.gardazo.entity.PetPropBean;

public class PetBagAdapter extends BaseAdapter<PetPropBean> {
    public static final String TAG = "PetBagAdapter";
    /**
     * Receives item taps and empty-state link taps; while it is null, taps do nothing.
     */
    public ItemListener listener;

    /**
     * Category selector read by reload, by the empty message and by the click handler; only 1, 2
     * and 3 load data.
     */
    public int mode;

    public PetBagAdapter(List<PetPropBean> data) {
        super(data);
        enableEmpty(true, new EmptyItem());
        addItemType(new PetItem());
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Any other mode, or a null list from the session, leaves the current data untouched, so the
     * old items stay on screen.
     */
    public void reload() {
        List<PetPropBean> beans = null;
        if (mode == 2) {
            beans = UserSession.getPetFoods();
            if (beans != null) {
                replaceData(beans);
                Logger.log(TAG, "食物道具:" + beans.toString());
            }
        } else if (mode == 1) {
            beans = UserSession.getPetToys();
            if (beans != null) {
                replaceData(beans);
                Logger.log(TAG, "玩具道具:" + beans.toString());
            }
        } else if (mode == 3) {
            beans = UserSession.getPetMedicines();
            if (beans != null) {
                replaceData(beans);
                Logger.log(TAG, "药品道具:" + beans.toString());
            }
        }
    }

    public interface ItemListener {
        void onItemClick(PetPropBean bean);

        void onEmptyClick();
    }

    public class PetItem extends BindingItem<ItemPetBagBinding> {

        @Override
        public void bindItem(BindingViewHolder<ItemPetBagBinding> holder, int position) {
            ItemPetBagBinding binding = holder.binding;
            PetPropBean bean = items.get(position);
            binding.titleText.setText(bean.getName());
            // A count of 3 shows as "x3".
            binding.countText.setText(String.format("x%s", bean.getCount()));
            Glide.with(binding.imageView).load(AuthRequest.fromBean(bean.getImage())).into(binding.imageView);

        }

        @Override
        public void initViewHolder(BindingViewHolder<ItemPetBagBinding> holder) {
            super.initViewHolder(holder);
            holder.binding.getRoot().setOnClickListener(new ClickListener() {

                @Override
                public void onViewClick(View v) {
                    // The position is read again at click time, since rows can move after
                    // replaceData, and checked with isValidPosition before items is indexed.
                    int position = holder.getBindingAdapterPosition();
                    if (listener != null && isValidPosition(position)) {
                        // The prop is tagged with the mode it was listed under, so the listener
                        // can tell which category was tapped.
                        items.get(position).setType(mode);
                        listener.onItemClick(items.get(position));
                    }
                }
            });
        }
    }

    public class EmptyItem extends BindingItem<ItemPetBagEmptyBinding> {

        @Override
        public int getViewType() {
            // A fixed type distinct from PetItem's lets the base adapter tell the empty row apart.
            return -1;
        }

        @Override
        public void bindItem(BindingViewHolder<ItemPetBagEmptyBinding> holder, int position) {
            SpannableStringBuilder span;
            if (mode == 2) {
                span = new SpannableStringBuilder("囤的粮食吃完啦，去商城看看>>");
            } else if (mode == 1) {
                span = new SpannableStringBuilder("玩具都被玩坏了，去商城看看>>");
            } else {
                span = new SpannableStringBuilder("家里没有备用药了，去商城看看>>");
            }


            // Every message ends with the same shop suffix, so indexOf finds it; for the food text
            // the highlighted range runs from 8 to 15.
            int statIndex = span.toString().indexOf("去商城看看>>");
            int endIndex = statIndex + "去商城看看>>".length();
            span.setSpan(new ForegroundColorSpan(
                            ResourceUtils.getColor(R.color.color_FE5E5D)),
                    statIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(linkSpan, statIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not pass taps on to linkSpan.
            holder.binding.emptyText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.binding.emptyText.setText(span);
        }


        /**
         * One span per EmptyItem, reused on every bind; it only forwards the tap to the listener.
         */
        public final ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onEmptyClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link styling from super but removes the underline.
                ds.setUnderlineText(false);
            }
        };
    }
}
