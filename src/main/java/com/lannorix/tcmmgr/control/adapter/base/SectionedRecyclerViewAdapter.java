/*
 * Turns a list of sections, each with one header row, some item rows and an optional footer row,
 * into the flat positions a RecyclerView asks for. Subclasses report section sizes and create and
 * bind the three kinds of holders. The adapter keeps four parallel arrays indexed by flat position
 * that record the row kind, its section and its index inside that section. refreshMapping rebuilds
 * those arrays and itemCount together, on attach to a RecyclerView and on every change
 * notification; until then getItemCount reports zero.
 */
package com.lannorix.tcmmgr.control.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表适配器：每个分组由一个头部、若干条目和可选的尾部组成
 *
 * @param <H> 头部RecyclerView缓存器
 * @param <VH> ItemRecyclerView 缓存器
 * @param <F> 尾部RecyclerView缓存器
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

	/**
	 * The three default types differ from each other, so onCreateViewHolder can tell header,
	 * footer and item apart by the value alone.
	 */
	protected static final int TYPE_HEADER = -1;
	protected static final int TYPE_FOOTER = -2;
	protected static final int TYPE_ITEM = -3;

	/**
	 * Parallel arrays with one slot per flat position; header and footer slots store item index 0.
	 * All four stay null until the first refreshMapping.
	 */
	private int[] sectionIndexes = null;
	private int[] itemIndexes = null;
	private boolean[] headerFlags = null;
	private boolean[] footerFlags = null;
	/**
	 * Cached total of rows, written only by refreshMapping and returned as is by getItemCount.
	 */
	private int itemCount = 0;

	public SectionedRecyclerViewAdapter() {
		super();
		// With its own observer registered, every notify call on this adapter rebuilds the
		// mapping.
		this.registerAdapterDataObserver(new DataObserver());
	}

	// -----------------------------------------------------------------------------------------
	// Mapping
	// -----------------------------------------------------------------------------------------

	private int computeItemCount() {
		// Each section counts one header, its items, and one footer only if hasFooter is true.
		// Example: two sections with 3 and 0 items and a footer only on the first give
		// (1+3+1)+(1+0+0)=6.
		int sectionCount = getSectionCount();
		int itemCount = 0;
		for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {
			int sectionSize = getSectionItemCount(sectionIndex);
			int footerSize = hasFooter(sectionIndex) ? 1 : 0;
			itemCount += (1 + sectionSize + footerSize);
		}
		return itemCount;
	}

	private void buildMapping() {
		// Walks the sections in the same order computeItemCount counted them, so position ends at
		// the array length. For the example above: 0 is the header of section 0, 1 to 3 are its
		// items 0 to 2, 4 is its footer and 5 is the header of section 1.
		int sectionCount = getSectionCount();
		int position = 0;
		for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {
			setMapping(position, true, false, sectionIndex, 0);
			position += 1;
			for (int itemIndex = 0; itemIndex < getSectionItemCount(sectionIndex); itemIndex++) {
				setMapping(position, false, false, sectionIndex, itemIndex);
				position += 1;
			}
			if (hasFooter(sectionIndex)) {
				setMapping(position, false, true, sectionIndex, 0);
				position += 1;
			}
		}
	}


	private void setMapping(int position, boolean isHeader, boolean isFooter, int sectionIndex, int itemIndex) {
		headerFlags[position] = isHeader;
		footerFlags[position] = isFooter;
		sectionIndexes[position] = sectionIndex;
		itemIndexes[position] = itemIndex;
	}

	private void refreshMapping() {
		// The count must come first because it sizes the arrays that buildMapping then fills; the
		// subclass must report the same sizes in both passes or a position falls outside the
		// arrays.
		itemCount = computeItemCount();
		allocateArrays(itemCount);
		buildMapping();
	}

	private void allocateArrays(int itemCount) {
		sectionIndexes = new int[itemCount];
		itemIndexes = new int[itemCount];
		headerFlags = new boolean[itemCount];
		footerFlags = new boolean[itemCount];
	}

	// -----------------------------------------------------------------------------------------
	// Abstract section/item management
	// -----------------------------------------------------------------------------------------

	protected abstract int getSectionCount();

	protected abstract int getSectionItemCount(int section);

	protected abstract boolean hasFooter(int section);

	protected abstract void onBindItemViewHolder(VH holder, int section, int position);

	protected abstract void onBindHeaderViewHolder(H holder, int section);

	protected abstract void onBindFooterViewHolder(F holder, int section);

	protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

	protected abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

	protected abstract F onCreateFooterViewHolder(ViewGroup parent, int viewType);

	// -----------------------------------------------------------------------------------------
	// Optional section/item management
	// -----------------------------------------------------------------------------------------

	protected int getHeaderViewType(int section) {
		return TYPE_HEADER;
	}

	protected int getSectionItemViewType(int section, int position) {
		return TYPE_ITEM;
	}

	protected int getFooterViewType(int section) {
		return TYPE_FOOTER;
	}

	protected boolean isHeaderViewType(int viewType) {
		return viewType == TYPE_HEADER;
	}

	protected boolean isFooterViewType(int itemViewType) {
		return itemViewType == TYPE_FOOTER;
	}


	// -----------------------------------------------------------------------------------------
	// Getters
	// -----------------------------------------------------------------------------------------

	public boolean isHeader(int position) {
		// Builds the mapping on demand if a position is queried before attach or any notification.
		if (headerFlags == null) {
			refreshMapping();
		}
		return headerFlags[position];
	}

	public boolean isFooter(int position) {
		if (footerFlags == null) {
			refreshMapping();
		}
		return footerFlags[position];
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		if (sectionIndexes == null) {
			refreshMapping();
		}
		// Header and footer rows get their type from the section alone; item rows also pass their
		// index inside the section.
		int section = sectionIndexes[position];
		int itemIndex = itemIndexes[position];
		if (isHeader(position)) {
			return getHeaderViewType(section);
		} else if (isFooter(position)) {
			return getFooterViewType(section);
		} else {
			return getSectionItemViewType(section, itemIndex);
		}
	}

	//构造完成之后(Adapter与LayoutManager相关联之后) 则刷新位置
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		refreshMapping();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Reads the arrays without the on-demand check, so the mapping must already exist; the
		// casts assume the holder was created for the same row kind.
		int sectionIndex = sectionIndexes[position];
		int itemIndex = itemIndexes[position];
		if (isHeader(position)) {
			onBindHeaderViewHolder((H) holder, sectionIndex);
		} else if (isFooter(position)) {
			onBindFooterViewHolder((F) holder, sectionIndex);
		} else {
			onBindItemViewHolder((VH) holder, sectionIndex, itemIndex);
		}
	}

	//根据不同的类型 创建selection的头部布局,item的内容布局,footer的尾部布局
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Routing relies on isHeaderViewType and isFooterViewType, so a subclass returning its own
		// header or footer types must override these as well, or those rows are created as items.
		return isHeaderViewType(viewType) ?onCreateHeaderViewHolder(parent, viewType):
				isFooterViewType(viewType) ?onCreateFooterViewHolder(parent, viewType):
						onCreateItemViewHolder(parent, viewType);
	}

	// -----------------------------------------------------------------------------------------
	// Callbacks management
	// -----------------------------------------------------------------------------------------

	class DataObserver extends RecyclerView.AdapterDataObserver {
		@Override
		public void onChanged() {
			// Every kind of change leads to a full rebuild; the reported positions and counts are
			// not used.
			refreshMapping();
		}
		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			refreshMapping();
		}
		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			refreshMapping();
		}
		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			refreshMapping();
		}
		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			refreshMapping();
		}
	}

}
