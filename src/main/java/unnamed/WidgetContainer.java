/*
 * Keeps an ordered, growable array of child TreeBase nodes, with copy, traversal and lookup
 * helpers over the first childCount slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetContainer extends TreeBase implements ChildHolder {
	public TreeBase[] children = new TreeBase[4];
	public int childCount = 0;

	@Override
	public void addChild(TreeBase widget)
	{

		// Self and null are ignored; null matters in copyFrom, where a child missing from the map
		// comes back null.
		if (widget == this) {
			return;
		}
		if (widget == null) {
			return;
		}
		// Capacity doubles when full: a fifth child grows the array from 4 slots to 8.
		if (childCount + 1 > children.length) {
			children = Arrays.copyOf(children, children.length * 2);
		}
		children[childCount] = widget;
		childCount++;
	}

	@Override
	public void clearChildren()
	{
		childCount = 0;
		Arrays.fill(children, null);
	}

	@Override
	public void onLayout(LayoutRoot widgetEZ)
	{

	}

	@Override
	public void copyFrom(TreeBase src, HashMap<TreeBase, TreeBase> map)
	{
		super.copyFrom(src, map);
		WidgetContainer csrc = (WidgetContainer) src;
		childCount = 0;
		for (int i = 0; i < csrc.childCount; i++) {
			addChild(map.get(csrc.children[i]));
		}
	}

	public void applyToChildren(ArrayList<ChildGroup> listElement, int ruler, ChildGroup call)
	{
		int l = childCount;
		// Every direct child is added to call before any child goes to GroupFinder.collect.
		for (int i = 0; i < l; i++) {
			call.add(children[i]);
		}
		for (int i = 0; i < l; i++) {
			GroupFinder.collect(children[i], ruler, listElement, call);
		}
	}

	public int getChildSize(int ruler)
	{

		int l = childCount;
		for (int i = 0; i < l; i++) {
			TreeBase child = children[i];
			// Returns the first id that is not -1 on the chosen axis: ruler 0 reads horizontalId
			// and 1 reads verticalId, and any other ruler gives -1.
			if (ruler == 0 && child.horizontalId != -1) {
				return child.horizontalId;
			}
			if (ruler == 1 && child.verticalId != -1) {
				return child.verticalId;
			}
		}
		return -1;
	}
}
