/*
 * Backs a RecyclerView with a list of items and a registry of item types keyed by view type, each
 * type creating its own view holder. When the error flag and the end flag are both set, or the
 * empty flag is set and the list is empty, the adapter reports a single row of type -2 or -1 in
 * place of the data. The add and remove helpers update the list and send fine-grained
 * notifications, plus a full refresh when the list crosses the empty boundary. Item clicks, long
 * clicks and the error row's retry go through listeners that are looked up only when the event
 * fires. Layout-based and ViewBinding-based item kinds route binding back to the item or to the
 * holder itself.
 */
package zone.gardazo.gardazo.base;

import app.ui.listener.ClickListener;
import app.core.ResourceUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.utils.ViewBindingUtil;
import zone.gardazo.gardazo.widget.NetworkErrorView;

/**
 * RecyclerView的基础adapter
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    /**
     * The row data. With no placeholder showing, the row count equals its size and each position
     * indexes into it. The list constructor and setData keep the caller's list object rather than
     * a copy.
     */
    public List<T> items;
    public Context context;
    /**
     * Maps a view type to the item kind that builds its holders. Types -1 and -2 are used by the
     * empty and error placeholders; 0 is the default type of user items.
     */
    public Map<Integer, AdapterItem> itemTypes = new HashMap<>();
    public OnItemLongClickListener itemLongClickListener;
    public OnItemClickListener itemClickListener;
    /**
     * Together with errorEnabled and endReached, these flags decide whether a placeholder replaces
     * the data: see isErrorShown and isEmptyShown.
     */
    public boolean emptyEnabled;
    public boolean errorEnabled;
    public boolean endReached;
    public View.OnClickListener reloadClickListener;

    /**
     * Subclasses override this to give per-position view types. Each value returned must have been
     * registered with addItemType, or onCreateViewHolder throws.
     */
    public int getItemType(int position) {
        return 0;
    }

    public BaseAdapter() {
        items = new ArrayList<>();
    }

    public BaseAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * RecyclerView calls this overload for every bind. It hands the payloads to the holder, whose
     * default just calls bind(position) and ignores them.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.bindWithPayloads(position, payloads);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The only check that a type was registered. For example, if getItemType returns 3 but no
        // item reports view type 3, creating that row fails here.
        if (itemTypes.get(viewType) == null)
            throw new IllegalArgumentException("未找到item，请使用addItem()方法添加");

        BaseViewHolder holder = itemTypes.get(viewType).createViewHolder(parent);

        // Runs once per created holder, after the item's own setup, so a click listener set on
        // itemView during creation is kept (see the hasOnClickListeners check).
        bindClickListeners(holder, viewType);

        return holder;
    }

    /**
     * 绑定点击事件监听器
     *
     * @param holder   ViewHolder，用于获取点击位置Position
     * @param viewType Item Type，判断是否为自定义Item，目前有以下情况：
     *                 <br>-1，空Item
     *                 <br>-2，错误Item
     *                 <br>其他，由用户定义
     */
    public void bindClickListeners(BaseViewHolder holder, int viewType) {
        // Java matches case labels regardless of order, so -2 and -1 reach their own cases. Every
        // other type, including all user types, takes the default branch.
        switch (viewType) {
            default:
                // Only installs the adapter's click handler if the item left itemView without one,
                // so item-specific click handling wins over itemClickListener.
                if (!holder.itemView.hasOnClickListeners())
                    holder.itemView.setOnClickListener(new ClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (BaseAdapter.this.itemClickListener != null) {
                                // The position is read at click time rather than captured at
                                // creation, because holders are recycled across positions. A
                                // result of -1 means the holder no longer has an adapter position,
                                // so the click is dropped.
                                int position = holder.getBindingAdapterPosition();
                                if (position == -1)
                                    return;

                                BaseAdapter.this.itemClickListener.onItemClick(v, position);
                            }
                        }
                    });

                // Unlike the click handler, this is set unconditionally and replaces any
                // long-click listener already on itemView. It returns false (not consumed) when no
                // listener is set or the position is -1.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (BaseAdapter.this.itemLongClickListener != null) {
                            int position = holder.getBindingAdapterPosition();
                            if (position == -1)
                                return false;

                            return BaseAdapter.this.itemLongClickListener.onItemLongClick(v, position);
                        }

                        return false;
                    }
                });
                break;
            // Only the default error holder gets a retry hook. A custom error item built from
            // another holder class receives no reload wiring here.
            case -2:
                // 默认错误item逻辑
                if (holder instanceof DefErrorItem.ErrorViewHolder) {
                    DefErrorItem.ErrorViewHolder errorViewHolder = (DefErrorItem.ErrorViewHolder) holder;
                    if (!errorViewHolder.errorView.hasOnClickListeners()) {
                        // 设置重试点击事件
                        errorViewHolder.errorView.setOnReloadClickListener(new ClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // reloadClickListener is looked up on each click, so setting it
                                // after the row was created still takes effect.
                                if (BaseAdapter.this.reloadClickListener != null) {
                                    // 重试点击逻辑
                                    BaseAdapter.this.reloadClickListener.onClick(v);
                                }
                            }
                        });
                    }
                    break;
                } else {
                    break;
                }
            case -1:
                // 默认空Item逻辑
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A placeholder replaces the data as exactly one row. For example, with emptyEnabled set
        // and an empty list the count is 1, and getItemViewType(0) returns -1.
        if (isErrorShown() || isEmptyShown())
            return 1;
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The error row takes precedence over the empty row. This method is final so the
        // placeholders cannot be bypassed; subclasses vary types through getItemType instead.
        if (isErrorShown())
            return -2;

        if (isEmptyShown())
            return -1;

        return getItemType(position);
    }

    /**
     * 是否为有效的位置
     *
     * @param position 当前位置
     * @return 是否为有效的位置
     */
    public boolean isValidPosition(int position) {
        // Guards against the -1 "no position" value and against positions past the data, which can
        // be reported while a placeholder row is showing.
        return position != -1 && position < items.size();
    }

    /**
     * 设置数据源
     */
    public void setData(List<T> data) {
        // A null argument becomes a fresh empty list, so the other methods can always assume the
        // list is non-null.
        if (data == null)
            this.items = new ArrayList<>();
        else
            this.items = data;
        notifyDataSetChanged();
    }

    /**
     * 获取所有数据
     */
    public List<T> getData() {
        return items;
    }

    /**
     * 添加到指定位置
     */
    public void addAll(int location, List<T> items) {
        // Inserts the rows, then marks everything from location to the end as changed, so shifted
        // rows are rebound with their new positions. Example: 5 items with 2 inserted at 1 gives
        // inserted(1, 2) then changed(1, 6).
        this.items.addAll(location, items);
        notifyItemRangeInserted(location, items.size());
        notifyItemRangeChanged(location, this.items.size() - location);
        // The size matches the count just added only if the list was empty before. A full refresh
        // then replaces the empty placeholder row, which insert notifications alone would not
        // remove.
        notifyIfSizeMatches(items.size());
    }

    /**
     * 添加Item
     */
    public void add(@NonNull T item) {
        // The old size is the index of the new element. A size of 1 afterwards means the list was
        // empty, which triggers a full refresh to replace the empty row.
        int position = items.size();
        items.add(item);
        notifyItemInserted(position);
        notifyIfSizeMatches(1);
    }

    /**
     * 添加一个数据集
     */
    public void addAll(List<T> items) {
        // Appends after the current last index. Here items is the parameter, so the counts refer
        // to the added rows.
        int position = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(position, items.size());
        notifyIfSizeMatches(items.size());
    }

    /**
     * 移除指定Item
     */
    public void remove(@NonNull T item) {
        // Removes only the first element equal to item (by equals). Nothing happens if there is no
        // match.
        int position = items.indexOf(item);
        if (position == -1)
            return;

        removeAt(position);
    }

    /**
     * 移除指定位置的item
     */
    public void removeAt(int position) {
        // Uses the index overload of List.remove, so an out-of-range position throws
        // IndexOutOfBoundsException.
        items.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that shifted up so they see their new positions. Example: removing
        // index 2 of 6 leaves 5 items and marks range (2, 3).
        notifyItemRangeChanged(position, items.size() - position);
        // If the list just became empty, a full refresh lets the empty placeholder replace the
        // removed row.
        notifyIfSizeMatches(0);
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The context is only set once the adapter is attached, so it is null until then.
        context = recyclerView.getContext();
    }

    /**
     * 判断数组大小是否符合条件，符合条件则刷新视图
     *
     * @param size 条件大小，传入0为数组为空时
     */
    public void notifyIfSizeMatches(int size) {
        // Triggers a full notifyDataSetChanged only when the list size equals the given count.
        // Callers pass the number just added (meaning "was empty") or 0 (meaning "now empty").
        if (items.size() == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加Item类型
     */
    public void addItemType(AdapterItem adapterItem) {
        // The key is the item's own getViewType(), so registering a second item with the same type
        // replaces the first.
        this.itemTypes.put(adapterItem.getViewType(), adapterItem);
    }

    /**
     * 移除Item类型
     *
     * @see #addItemType(AdapterItem)
     */
    public void removeItemType(int typeId) {
        this.itemTypes.remove(typeId);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * 启用空item
     *
     * @param enable 是否启用
     * @see DefEmptyItem 默认空item
     */
    public void enableEmpty(boolean enable) {
        enableEmpty(enable, new DefEmptyItem());
    }

    /**
     * 启用空item
     *
     * @param enable    是否启用
     * @param adapterItem 自定义的emptyItem布局
     */
    public void enableEmpty(boolean enable, AdapterItem adapterItem) {
        // Enabling registers the item under its own view type, but disabling always removes type
        // -1. A custom empty item must therefore report -1 to be used when the empty row is shown.
        this.emptyEnabled = enable;

        // 存布局
        if (enable)
            addItemType(adapterItem);
        else
            removeItemType(-1);
    }

    /**
     * 是否显示了空Item
     */
    public boolean isEmptyShown() {
        // Recomputed on every call from the flag and the current list, so the empty row appears or
        // disappears with the data once RecyclerView is notified.
        return emptyEnabled && items.isEmpty();
    }

    /**
     * 是否显示了错误Item
     */
    public boolean isErrorShown() {
        // The error row depends only on the two flags, not on the list, so while it shows, any
        // data is hidden behind the single error row.
        return errorEnabled && endReached;
    }

    /**
     * 启用错误Item
     *
     * @param enable 是否启用
     * @see DefErrorItem 默认错误Item
     */
    public void enableError(boolean enable) {
        enableError(enable, new DefErrorItem());
    }

    /**
     * 启用错误Item
     *
     * @param enable    是否启用
     * @param adapterItem 自定义错误Item布局
     */
    public void enableError(boolean enable, AdapterItem adapterItem) {
        this.errorEnabled = enable;
        if (enable)
            addItemType(adapterItem);
        else
            removeItemType(-2);
    }

    /**
     * 设置列表结束
     *
     * @param endReached 是否结束
     */
    public void setEndReached(boolean endReached) {
        // Only stores the flag. Item count and types read it the next time RecyclerView queries
        // the adapter after a notify.
        this.endReached = endReached;
    }

    public void setReloadClickListener(View.OnClickListener reloadClickListener) {
        this.reloadClickListener = reloadClickListener;
    }

    /**
     * Copies into the current list object instead of swapping references. A null argument is not
     * accepted here, unlike setData.
     */
    public void replaceData(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // 以下是默认实现

    /**
     * 默认空Item
     */
    public static class DefEmptyItem extends LayoutItem<DefEmptyItem.EmptyViewHolder> {
        /**
         * The fields of this item are read by its holders. Every field except maxWidth is read on
         * each bind, so changing them and refreshing updates rows already on screen.
         */
        public int bottomMargin = 0;
        /**
         * Loaded when the item is constructed, including in the constructors that then overwrite
         * it.
         */
        public Drawable icon = ResourceUtils.getDrawable(R.drawable.ic_empty);
        public String emptyText = "暂无数据";
        public Drawable background = null;
        /**
         * Read only when a holder is constructed, so setMaxWidth affects holders created
         * afterwards, not existing ones.
         */
        public int maxWidth = Integer.MAX_VALUE;

        public DefEmptyItem() {
        }

        public DefEmptyItem(Drawable icon, String emptyText) {
            this.icon = icon;
            this.emptyText = emptyText;
        }

        public DefEmptyItem(Drawable icon, String emptyText, Drawable background) {
            this.icon = icon;
            this.emptyText = emptyText;
            this.background = background;
        }

        @Override
        public int getViewType() {
            // Matches the type that getItemViewType reports for the empty row and that
            // enableEmpty(false) removes.
            return -1;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_empty;
        }

        @Override
        public EmptyViewHolder newViewHolder(View view) {
            return new EmptyViewHolder(view);
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        public void setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
        }

        public class EmptyViewHolder extends BaseViewHolder {
            public TextView textView;
            public ImageView iconView;

            public EmptyViewHolder(@NonNull View view) {
                super(view);

                iconView = view.findViewById(R.id.iv_icon);
                textView = view.findViewById(R.id.tv_empty);

                // Applied once here rather than in bind. See the note on maxWidth.
                textView.setMaxWidth(maxWidth);
            }

            @Override
            public void bind(int position) {
                // The position is ignored; the empty row shows the same content wherever it is. A
                // null background clears the item view's background.
                textView.setText(emptyText);
                iconView.setImageDrawable(icon);
                itemView.setBackground(background);

                // Requires the text view's parent to give it margin layout params, or the cast
                // throws. New wrap-content params are only created when none are set yet.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                if (marginLayoutParams == null)
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                marginLayoutParams.bottomMargin = DefEmptyItem.this.bottomMargin;
                textView.setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * 默认错误Item
     */
    public static class DefErrorItem extends LayoutItem<DefErrorItem.ErrorViewHolder> {
        /**
         * Read on each bind by the error holder, the same way as in the empty item.
         */
        public int bottomMargin = 0;
        public Drawable background = null;

        public DefErrorItem() {
        }

        public DefErrorItem(Drawable background) {
            this.background = background;
        }

        @Override
        public int getViewType() {
            // Matches the type that getItemViewType reports for the error row. It is also the type
            // bindClickListeners wires the retry listener for.
            return -2;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_load_failed;
        }

        @Override
        public ErrorViewHolder newViewHolder(View view) {
            return new ErrorViewHolder(view);
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public void setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
        }

        public class ErrorViewHolder extends BaseViewHolder {
            public NetworkErrorView errorView;

            public ErrorViewHolder(@NonNull View view) {
                super(view);

                // This is the view that bindClickListeners attaches the retry handler to.
                errorView = view.findViewById(R.id.errorView);
            }

            @Override
            public void bind(int position) {
                // Like the empty holder, this ignores the position. It applies the background and
                // bottom margin, and the same margin-layout-params requirement holds for the error
                // view.
                itemView.setBackground(background);

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) errorView.getLayoutParams();
                if (marginLayoutParams == null)
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                marginLayoutParams.bottomMargin = DefErrorItem.this.bottomMargin;
                errorView.setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * Item类型
     */
    public static abstract class AdapterItem {
        /**
         * 创建ViewHolder对象
         *
         * @param parent RecyclerView
         */
        public abstract BaseViewHolder createViewHolder(ViewGroup parent);

        /**
         * 获取View Type
         *
         * @return view type
         */
        public abstract int getViewType();
    }

    /**
     * 使用布局来定义的Item
     */
    public static abstract class LayoutItem<VH extends BaseViewHolder> extends AdapterItem {
        /**
         * Defaults to 0, the type that getItemType returns by default, so a single-type adapter
         * needs no override.
         */
        public int viewType = 0;

        public LayoutItem() {
        }

        public LayoutItem(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public VH createViewHolder(ViewGroup parent) {
            // Inflates the layout, then lets the subclass wrap the view in its holder. Each call
            // gives a new holder.
            return newViewHolder(inflateView(parent));
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        public abstract VH newViewHolder(View view);

        /**
         * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}
         *
         * @return layout res id
         */
        public abstract int getLayoutRes();

        public View inflateView(ViewGroup parent) {
            // Passing the parent without attaching lets the root take layout params sized for the
            // RecyclerView, while the RecyclerView adds the view itself.
            return LayoutInflater.from(parent.getContext())
                    .inflate(getLayoutRes(), parent, false);
        }
    }

    /**
     * 使用视图绑定实现的布局
     */
    public static abstract class BindingItem<VB extends ViewBinding> extends AdapterItem {
        public int viewType = 0;

        public BindingItem() {
        }

        public BindingItem(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent) {
            // The anonymous holder forwards both bind paths back to this item, so a subclass
            // writes binding logic here and never subclasses the holder.
            BindingViewHolder bindingViewHolder = new BindingViewHolder<VB>(inflateBinding(parent)) {
                @Override
                public void bindItem(BindingViewHolder<VB> holder, int position) {
                    BindingItem.this.bindItem(holder, position);
                }

                @Override
                public void bindItemWithPayloads(BindingViewHolder<VB> holder, int position, @NonNull List<Object> payloads) {
                    BindingItem.this.bindItemWithPayloads(holder, position, payloads);
                }
            };

            // Called once per new holder, before the adapter attaches its click handlers, so setup
            // such as a click listener on the root view is preserved.
            initViewHolder(bindingViewHolder);

            return bindingViewHolder;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * 绑定View，一般是在这里绑定数据
         */
        public abstract void bindItem(BindingViewHolder<VB> holder, int position);

        /**
         * 绑定View（带payloads），默认调用{@link #bindItem(BindingViewHolder, int)}
         */
        public void bindItemWithPayloads(BindingViewHolder<VB> holder, int position, @NonNull List<Object> payloads) {
            // By default payloads are ignored and a full bind runs. Override this to apply partial
            // updates.
            bindItem(holder, position);
        }

        /**
         * 初始化ViewHolder
         *
         * @param holder ItemView的ViewHolder
         */
        public void initViewHolder(BindingViewHolder<VB> holder) {

        }

        /**
         * 使用视图绑定来获取布局View
         */
        public VB inflateBinding(ViewGroup parent) {
            // Hands the runtime class of this item to the helper along with a non-attaching
            // inflate from the parent's context.
            return ViewBindingUtil.create(getClass(),
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }
    }

    // ViewHolder

    /**
     * 基本ViewHolder，继承于{@link RecyclerView.ViewHolder}
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View view) {
            super(view);
        }

        /**
         * 数据绑定时
         */
        public abstract void bind(int position);

        /**
         * 数据绑定时，优先调用此方法 or 在子类重写。
         *
         * @param position RecyclerView 中的真实位置
         */
        public void bindWithPayloads(int position, @NonNull List<Object> payloads) {
            // Default payload handling falls back to a full bind.
            bind(position);
        }
    }

    /**
     * ViewBinding的ViewHolder，根据{@link ViewBindingUtil}提供的ViewBinding类，能得到{@link ViewBinding}实例。
     */
    public static abstract class BindingViewHolder<VB extends ViewBinding> extends BaseViewHolder {
        public VB binding;

        public BindingViewHolder(@NonNull VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Both bind paths pass the holder itself so the item-level callbacks can reach
            // binding.
            bindItem(this, position);
        }

        @Override
        public void bindWithPayloads(int position, @NonNull List<Object> payloads) {
            bindItemWithPayloads(this, position, payloads);
        }

        public abstract void bindItem(BindingViewHolder<VB> holder, int position);

        public abstract void bindItemWithPayloads(BindingViewHolder<VB> holder, int position, @NonNull List<Object> payloads);

    }
}
