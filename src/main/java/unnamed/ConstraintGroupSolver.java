/*
 * Splits a container's children into groups per axis and, when the container wraps its content,
 * fixes that dimension to the size of the largest group. solveGroups first gives up if any child
 * fails isResolved or is an m42. It then sorts children into helpers, containers and widgets with
 * no anchor targets. Each goes through assignGroup in a set order: horizontal helpers, then
 * containers, then children on the parent's left, right and center anchors, then the unanchored
 * widgets; the vertical pass uses top, baseline, bottom and center. The ids assignGroup stores in
 * S0 and T0 let solveGroups pair each widget's two groups afterwards.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintGroupSolver {

    /**
     * Puts widget into a group for orientation 0 or 1 and returns that group. If the widget
     * already carries an id, the group in the list with that id wins; a passed-in group is then
     * handed to g with it and removed from the list. If the id equals the passed group's b, the
     * call returns at once without walking anchors again.
     */
    public static mj8 assignGroup(is0 widget, int orientation, ArrayList<mj8> groups, mj8 group) {
        int groupId = orientation == 0 ? widget.S0 : widget.T0;
        if (groupId != -1 && (group == null || groupId != group.b)) {
            for (int i = 0; i < groups.size(); i++) {
                mj8 temp = groups.get(i);
                if (temp.c() == groupId) {
                    if (group != null) {
                        group.g(orientation, temp);
                        groups.remove(group);
                    }
                    group = temp;
                    break;
                }
            }
        } else if (groupId != -1) {
            // already processed
            return group;
        }
        // Reached with group null when the widget has no stored id or its id matches no group. A
        // dm2 may reuse the group named by its w1 id; otherwise a new mj8 is made. In either case
        // it is appended to groups.
        if (group == null) {
            // see if one of the widget is already assigned
            if (widget instanceof dm2) {
                int itemId = ((dm2) widget).w1(orientation);
                if (itemId != -1) {
                    for (int i = 0; i < groups.size(); i++) {
                        mj8 temp = groups.get(i);
                        if (temp.c() == itemId) {
                            group = temp;
                            break;
                        }

                    }
                }
            }
            if (group == null) {
                group = new mj8(orientation);
            }
            groups.add(group);
        }
        // The walk continues only when a returns true.
        if (group.a(widget)) {
            // we added the widget, now check if we have a helper
            if (widget instanceof wk2) {
                wk2 helper = (wk2) widget;
                // The helper is handled in the other orientation: a w1 of 0 sends 1, any other
                // value sends 0.
                helper.v1().c(helper.w1() == 0 ? 1 : 0, groups, group);
            }

            if (orientation == 0) {
                // The id saved here is what later assignGroup calls read as groupId and what
                // solveGroups looks up with findGroupById.
                widget.S0 = group.c();
                widget.Q.c(orientation, groups, group);
                widget.S.c(orientation, groups, group);
            } else {
                widget.T0 = group.c();
                widget.R.c(orientation, groups, group);
                widget.U.c(orientation, groups, group);
                widget.T.c(orientation, groups, group);
            }
            // X is handled in both orientations, after the anchors of that axis.
            widget.X.c(orientation, groups, group);
        }

        return group;
    }

    /**
     * Linear search comparing id with each group's b; returns the first match, or null when none
     * matches or the list is empty.
     */
    private static mj8 findGroupById(ArrayList<mj8> groups, int id) {
        int count = groups.size();
        for (int i = 0; i < count; i++) {
            mj8 group = groups.get(i);
            if (id == group.b) {
                return group;
            }
        }
        return null;
    }

    /**
     * Returns true only when at least one container dimension was switched to FIXED. It returns
     * false when a child is unresolved, a child is an m42, or grouping leaves at most one group.
     */
    public static boolean solveGroups(js0 container, kw.b mListener) {
        boolean updated = false;

        ArrayList<is0> children = container.v1();
        int size = children.size();

        // check if all children are resolved
        for (int i = 0; i < size; i++) {
            is0 widget = children.get(i);
            if (!isResolved(container.C(), container.V(),
                    widget.C(), widget.V())) {
                // Exits before any group is built, so this method writes no S0 or T0 on a rejected
                // layout.
                return false;
            }
            if (widget instanceof m42) {
                return false;
            }
        }

        ArrayList<wk2> horizontalHelpers = null;
        ArrayList<dm2> horizontalContainers = null;
        ArrayList<is0> unresolvedHorizontalWidgets = null;

        ArrayList<wk2> verticalHelpers = null;
        ArrayList<dm2> verticalContainers = null;
        ArrayList<is0> unresolvedVerticalWidgets = null;

        for (int i = 0; i < size; i++) {
            is0 widget = children.get(i);
            if (!isResolved(container.C(), container.V(),
                    widget.C(), widget.V())) {
                js0.X1(0, widget, mListener, container.z1,
                        kw.a.k);
            }

            boolean isHelperWidget = widget instanceof wk2;

            // First collect all our helpers
            if (isHelperWidget) {
                wk2 helper = (wk2) widget;
                // A w1 of 0 goes to the vertical list and 1 to the horizontal list; any other
                // value adds the helper to neither.
                if (helper.w1() == 0) {
                    if (verticalHelpers == null) {
                        verticalHelpers = new ArrayList<>();
                    }
                    verticalHelpers.add(helper);
                }
                if (helper.w1() == 1) {
                    if (horizontalHelpers == null) {
                        horizontalHelpers = new ArrayList<>();
                    }
                    horizontalHelpers.add(helper);
                }
            }

            // Then all the containers, split by orientation where they have one
            if (widget instanceof dm2) {
                // An xt is added to one axis by B1 (0 horizontal, 1 vertical); any other dm2 is
                // added to both axes.
                if (widget instanceof xt) {
                    xt guideline = (xt) widget;
                    if (guideline.B1() == 0) {
                        if (horizontalContainers == null) {
                            horizontalContainers = new ArrayList<>();
                        }
                        horizontalContainers.add(guideline);
                    }
                    if (guideline.B1() == 1) {
                        if (verticalContainers == null) {
                            verticalContainers = new ArrayList<>();
                        }
                        verticalContainers.add(guideline);
                    }
                } else {
                    dm2 container1 = (dm2) widget;
                    if (horizontalContainers == null) {
                        horizontalContainers = new ArrayList<>();
                    }
                    horizontalContainers.add(container1);
                    if (verticalContainers == null) {
                        verticalContainers = new ArrayList<>();
                    }
                    verticalContainers.add(container1);
                }
            }

            // A widget counts as unanchored on an axis when every anchor of that axis has a null
            // f. Helpers and xt are left out.
            if (widget.Q.f == null && widget.S.f == null
                    && !isHelperWidget && !(widget instanceof xt)) {
                if (unresolvedHorizontalWidgets == null) {
                    unresolvedHorizontalWidgets = new ArrayList<>();
                }
                unresolvedHorizontalWidgets.add(widget);
            }
            if (widget.R.f == null && widget.T.f == null
                    && widget.U.f == null
                    && !isHelperWidget && !(widget instanceof xt)) {
                if (unresolvedVerticalWidgets == null) {
                    unresolvedVerticalWidgets = new ArrayList<>();
                }
                unresolvedVerticalWidgets.add(widget);
            }
        }

        // assign groups
        ArrayList<mj8> groups = new ArrayList<>();

        if (horizontalHelpers != null) {
            for (wk2 helper : horizontalHelpers) {
                assignGroup(helper, 0, groups, null);
            }
        }

        // Do containers next
        if (horizontalContainers != null) {
            for (dm2 container1 : horizontalContainers) {
                // v1 and b receive the same groups list, so they may change it before the next
                // container runs.
                mj8 group = assignGroup(container1, 0, groups, null);
                container1.v1(groups, 0, group);
                group.b(groups);
            }
        }

        // Then widgets depending on the parent's anchors
        zr0 leftAnchor = container.q(zr0.b.LEFT);
        // Each anchor in the parent side's d list hands its d widget to assignGroup; a null list
        // skips that side.
        if (leftAnchor.d() != null) {
            for (zr0 anchor : leftAnchor.d()) {
                assignGroup(anchor.d, 0, groups, null);
            }
        }
        zr0 rightAnchor = container.q(zr0.b.RIGHT);
        if (rightAnchor.d() != null) {
            for (zr0 anchor : rightAnchor.d()) {
                assignGroup(anchor.d, 0, groups, null);
            }
        }
        // CENTER is walked here for the horizontal pass and again below for the vertical pass.
        zr0 centerAnchor = container.q(zr0.b.CENTER);
        if (centerAnchor.d() != null) {
            for (zr0 anchor : centerAnchor.d()) {
                assignGroup(anchor.d, 0, groups, null);
            }
        }

        if (unresolvedHorizontalWidgets != null) {
            for (is0 widget : unresolvedHorizontalWidgets) {
                assignGroup(widget, 0, groups, null);
            }
        }

        if (verticalHelpers != null) {
            for (wk2 helper : verticalHelpers) {
                assignGroup(helper, 1, groups, null);
            }
        }

        if (verticalContainers != null) {
            for (dm2 container1 : verticalContainers) {
                mj8 group = assignGroup(container1, 1, groups, null);
                container1.v1(groups, 1, group);
                group.b(groups);
            }
        }

        zr0 topAnchor = container.q(zr0.b.TOP);
        if (topAnchor.d() != null) {
            for (zr0 anchor : topAnchor.d()) {
                assignGroup(anchor.d, 1, groups, null);
            }
        }
        zr0 baselineAnchor = container.q(zr0.b.BASELINE);
        if (baselineAnchor.d() != null) {
            for (zr0 anchor : baselineAnchor.d()) {
                assignGroup(anchor.d, 1, groups, null);
            }
        }
        zr0 bottomAnchor = container.q(zr0.b.BOTTOM);
        if (bottomAnchor.d() != null) {
            for (zr0 anchor : bottomAnchor.d()) {
                assignGroup(anchor.d, 1, groups, null);
            }
        }
        centerAnchor = container.q(zr0.b.CENTER);
        if (centerAnchor.d() != null) {
            for (zr0 anchor : centerAnchor.d()) {
                assignGroup(anchor.d, 1, groups, null);
            }
        }

        if (unresolvedVerticalWidgets != null) {
            for (is0 widget : unresolvedVerticalWidgets) {
                assignGroup(widget, 1, groups, null);
            }
        }

        // Finally merge the horizontal and vertical groups
        int widgetsCount = size;
        for (int i = 0; i < widgetsCount; i++) {
            is0 widget = children.get(i);

            if (!widget.u0()) {
                continue;
            }
            mj8 horizontal = findGroupById(groups, widget.S0);
            mj8 vertical = findGroupById(groups, widget.T0);
            if (horizontal != null && vertical != null) {
                // g is called on the horizontal group with the vertical one, the vertical group
                // gets i(2), and the horizontal group leaves the list.
                horizontal.g(0, vertical);
                vertical.i(2);
                groups.remove(horizontal);
            }
        }

        if (groups.size() <= 1) {
            // we have no or only one group
            return false;
        }

        mj8 horizontalGroup = null;
        mj8 verticalGroup = null;

        // For width, groups whose d is 1 are skipped; the rest get h(false) and are measured with
        // f. A strictly larger size wins, so ties keep the earlier group. Example: sizes 120, 300
        // and 300 pick the second group, with maxSize 300. If no size exceeds 0, the container is
        // left unchanged.
        if (container.C() == is0.b.WRAP_CONTENT) {
            int maxSize = 0;
            for (mj8 group : groups) {
                if (group.d() == 1) {
                    continue;
                }
                group.h(false);
                int groupSize = group.f(container.P1(),
                        0);
                if (groupSize > maxSize) {
                    horizontalGroup = group;
                    maxSize = groupSize;
                }
            }
            // Only the winning group gets h(true), after the container width is fixed to maxSize.
            if (horizontalGroup != null) {
                container.T0(is0.b.FIXED);
                container.o1(maxSize);
                horizontalGroup.h(true);
                updated = true;
            }
        }
        // Mirrors the width case: groups whose d is 0 are skipped, and k1 with P0 applies FIXED
        // and the height.
        if (container.V() == is0.b.WRAP_CONTENT) {
            int maxSize = 0;
            for (mj8 group : groups) {
                if (group.d() == 0) {
                    continue;
                }
                group.h(false);
                int groupSize = group.f(container.P1(),
                        1);
                if (groupSize > maxSize) {
                    verticalGroup = group;
                    maxSize = groupSize;
                }
            }
            if (verticalGroup != null) {
                container.k1(is0.b.FIXED);
                container.P0(maxSize);
                verticalGroup.h(true);
                updated = true;
            }
        }

        if (horizontalGroup != null || verticalGroup != null) {
            updated = true;
        }

        return updated;
    }

    /**
     * True if either axis is resolved; both are not needed. An axis is resolved for FIXED or
     * WRAP_CONTENT, or for MATCH_PARENT unless the container is WRAP_CONTENT on that axis; any
     * other value is unresolved. Example: a MATCH_PARENT width inside a wrapping container is
     * unresolved, but a FIXED height still makes the widget resolved.
     */
    public static boolean isResolved(is0.b containerHorizontal,
                                     is0.b containerVertical,
                                     is0.b widgetHorizontal,
                                     is0.b widgetVertical) {
        boolean horizontalResolved = widgetHorizontal == is0.b.FIXED
                || (widgetHorizontal == is0.b.WRAP_CONTENT)
                || (widgetHorizontal == is0.b.MATCH_PARENT
                && containerHorizontal != is0.b.WRAP_CONTENT);
        boolean verticalResolved = widgetVertical == is0.b.FIXED
                || (widgetVertical == is0.b.WRAP_CONTENT)
                || (widgetVertical == is0.b.MATCH_PARENT
                && containerVertical != is0.b.WRAP_CONTENT);
        return horizontalResolved || verticalResolved;
    }
}
