/*
 * Shows completed challenges in ChallengedView cells that are built in code rather than inflated
 * from a layout. It has an empty placeholder and an error placeholder, and taps on either go to
 * CompletedChallengeListener.onEmptyAction. Each view holder wires its click callbacks once, when
 * it is created. Binding only pushes the matching Challenge into the view with setData.
 */
package zone.gardazo.gardazo.challenge.adapter;

import app.core.ResourceUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;
import zone.gardazo.gardazo.widget.ChallengedView;

public class ChallengesCompletedAdapter extends BaseAdapter<ChallengeCompleteListEntity.Challenge> {

    public CompletedChallengeListener listener;

    public void setListener(CompletedChallengeListener listener) {
        this.listener = listener;
    }

    public ChallengesCompletedAdapter(List<ChallengeCompleteListEntity.Challenge> items) {
        super(items);
        // The empty state uses a large image, a no-completed-challenges message and a
        // theme-colored drawable. The error state uses its own image drawable.
        enableEmpty(true, new DefEmptyItem(ResourceUtils.getDrawable(R.drawable.bg_empty_image),"暂无已完成挑战哦～",ResourceUtils.getDrawable(R.color.bg_btn_theme)));
        enableError(true, new DefErrorItem(ResourceUtils.getDrawable(R.color.bg_error_image)));
        setReloadClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener!=null){
                    listener.onEmptyAction();
                }
            }
        });
        addItemType(new CompletedItemDelegate());
    }

    /**
     * A layout-based item delegate whose view is created in code by inflateView instead of from a
     * resource.
     */
    public class CompletedItemDelegate extends LayoutItem<CompletedItemDelegate.CompletedViewHolder>{

        @Override
        public int getLayoutRes() {
            // Returns 0 because no layout resource is used. inflateView creates the cell directly.
            return 0;
        }

        @Override
        public View inflateView(ViewGroup parent) {
            ChallengedView challengedView = new ChallengedView(parent.getContext());
            // Clipping is turned off so the cell's contents can draw outside its bounds. The cell
            // fills its parent in both directions.
            challengedView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            challengedView.setClipChildren(false);
            return challengedView;
        }

        @Override
        public CompletedViewHolder newViewHolder(View view) {
            return new CompletedViewHolder(view);
        }

        public class CompletedViewHolder extends BaseViewHolder{

            public ChallengedView challengedView;

            public CompletedViewHolder(@NonNull View itemView) {
                super(itemView);
                // The cast is safe here because inflateView only ever produces ChallengedView
                // instances for this delegate.
                challengedView = (ChallengedView) itemView;
                // Callbacks are attached once per holder rather than on each bind, so they look up
                // the current position every time they fire.
                challengedView.setOnClickListener(new ChallengedView.ChallengedListener() {
                    @Override
                    public void onCloseClick() {
                        if(listener!=null){
                            int adapterPosition = getBindingAdapterPosition();
                            // -1 means the holder no longer has a position in the adapter, for
                            // example after its row was removed. In that case the tap is ignored.
                            if (adapterPosition == -1) {
                                return;
                            }
                            // The view's close action opens details through onItemDetail, while
                            // its more action below goes to onItemReceive.
                            listener.onItemDetail(adapterPosition);
                        }
                    }

                    @Override
                    public void onMoreClick() {
                        if(listener!=null){
                            int adapterPosition = getBindingAdapterPosition();
                            if (adapterPosition == -1) {
                                return;
                            }
                            listener.onItemReceive(adapterPosition);
                        }
                    }
                });
            }

            @Override
            public void bind(int position) {
                // Looks up the item by the bind position and hands the whole Challenge to the
                // view, which fills in its own fields.
                ChallengeCompleteListEntity.Challenge challenge = items.get(position);
                challengedView.setData(challenge);
            }
        }
    }

    /**
     * Callbacks report the adapter position. onEmptyAction is raised by the reload tap on the
     * empty or error placeholder.
     */
    public interface  CompletedChallengeListener{
        void onEmptyAction();
        void onItemReceive(int position);
        void onItemDetail(int position);
    }

}
