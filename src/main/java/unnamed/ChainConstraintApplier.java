/*
 * Turns the chains of widgets on one axis into constraints on a LinearSystem. applyChainsForAxis
 * picks the horizontal chains with anchor offset 0 or the vertical chains with offset 2, runs
 * compute on each ChainHead and passes a chain on when no filter list is given or the list holds
 * its first widget. applyChainConstraints links neighbours while walking from the first widget,
 * bounds the last visible widget by the chain's end target, relates the weighted widgets, then
 * places the visible widgets by the head widget's style: packed, spread or spread inside. In each
 * widget, anchors[offset] is the start anchor and anchors[offset + 1] is the end anchor.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Utility class that applies all the density/bias or spread related
 * constraints for the chains given in argument
 */
public class ChainConstraintApplier {
  /**
   * Apply chain constraints on the widgets
   */
  static void applyChainConstraints(ConstraintWidgetContainer container, LinearSystem system, int orientation, int offset, ChainHead chainHead) {
    // These are results of ChainHead.compute, which applyChainsForAxis calls just before this
    // method; later branches test firstVisibleWidget and lastVisibleWidget for null before most
    // uses.
    TreeBase first = chainHead.first;
    TreeBase last = chainHead.last;
    TreeBase firstVisibleWidget = chainHead.firstVisibleWidget;
    TreeBase lastVisibleWidget = chainHead.lastVisibleWidget;
    TreeBase widget = chainHead.head;
    float totalWeights = chainHead.totalWeight;

    // the position where we want to place the first and last widget of the chain
    TreeBase begin = first;
    TreeBase end = last;

    // do we handle dimension based result?
    boolean handleDimension = container.dimensionBehaviours[orientation] == TreeBase.DimensionBehaviour.WRAP_CONTENT;
    boolean chainIsInPacked = false;
    boolean chainIsInSpread = false;
    boolean chainIsInSpreadInside = false;
    // chain styles: 0 spread, 1 spread inside, 2 packed
    if (orientation == 0) {
      // A style value other than 0, 1 or 2 leaves all three flags false; then no style branch
      // below runs except the centering branch, and that one only when a single widget is visible.
      if (widget.horizontalChainStyle == 0) {
        chainIsInSpread = true;
      } else if (widget.horizontalChainStyle == 1) {
        chainIsInSpreadInside = true;
      } else if (widget.horizontalChainStyle == 2) {
        chainIsInPacked = true;
      }
    } else {
      if (widget.verticalChainStyle == 0) {
        chainIsInSpread = true;
      } else if (widget.verticalChainStyle == 1) {
        chainIsInSpreadInside = true;
      } else if (widget.verticalChainStyle == 2) {
        chainIsInPacked = true;
      }
    }

    // first: iterate on the widgets to apply the arrangement happening in the chain
    TreeBase current = begin;

    boolean done = false;
    // Walks from the first widget along end-anchor links, adding a link constraint for each
    // widget's start and, when wrapping, the container bounds.
    while (!done) {
      ConstraintAnchor beginAnchor = current.anchors[offset + 0];
      // Strength for the equality below: 1 in packed chains and 4 otherwise, raised to 8 for
      // packed widgets other than the first and first visible, and set to 5 for a mode-0
      // match-constraint widget in a non-packed chain or for a first visible widget in a packed
      // chain whose isFixedInChain is true.
      int connectionType = chainIsInPacked ? 1 : 4;
      int margin = beginAnchor.getMargin();
      boolean isMatchConstraintEqualityAndFixedDimension = (current.dimensionBehaviours[orientation] == TreeBase.DimensionBehaviour.MATCH_CONSTRAINT) && (current.matchConstraintModes[orientation] == 0);

      // is there any bounded endpoint on the left?
      if (beginAnchor.target != null && current != first) {
        margin += beginAnchor.target.getMargin();
      }
      // compute the connection strength
      if (chainIsInPacked && current != first && current != firstVisibleWidget) {
        connectionType = 8;
      }
      // A widget with no start target gets no link. Otherwise its start is kept at least margin
      // past the target, at strength 6 for the first visible widget and 8 for others, then pulled
      // to exactly that distance at connectionType strength.
      if (beginAnchor.target != null) {
        if (current == firstVisibleWidget) {
          system.addGreaterThan(beginAnchor.variable, beginAnchor.target.variable, margin, 6);
        } else {
          system.addGreaterThan(beginAnchor.variable, beginAnchor.target.variable, margin, 8);
        }
        if (isMatchConstraintEqualityAndFixedDimension && !chainIsInPacked) {
          connectionType = 5;
        }
        if (current == firstVisibleWidget && chainIsInPacked && current.isFixedInChain(orientation)) {
          connectionType = 5;
        }
        system.addEquality(beginAnchor.variable, beginAnchor.target.variable, margin, connectionType);
      }

      // now check the endpoint on the right side, if there is any
      if (handleDimension) {
        // visibility 8 means the widget is gone
        if (current.getVisibility() != 8 && current.dimensionBehaviours[orientation] == TreeBase.DimensionBehaviour.MATCH_CONSTRAINT) {
          // A visible match-constraint widget keeps its end at or after its start, so its size
          // can't go negative while the container wraps.
          system.addGreaterThan(current.anchors[offset + 1].variable, current.anchors[offset + 0].variable, 0, 5);
        }
        system.addGreaterThan(current.anchors[offset + 0].variable, container.anchors[offset + 0].variable, 0, 8);
      }

      // find the next widget in the chain
      ConstraintAnchor endAnchor = current.anchors[offset + 1].target;
      if (endAnchor != null) {
        TreeBase next = endAnchor.owner;
        // The step is taken only when the next widget's start anchor points back at the current
        // widget; a one-way link ends the walk there.
        if (next.anchors[offset + 0].target == null || next.anchors[offset + 0].target.owner != current) {
          next = null;
        }
        if (next != null) {
          current = next;
        } else {
          done = true;
        }
      } else {
        done = true;
      }
    }

    // keep the last visible widget inside the end target of the chain
    if (lastVisibleWidget != null) {
      // Runs only when the chain's last widget has a connected end. The last visible widget's end
      // is then held at or before its target minus its end margin at strength 6, and may first be
      // pulled exactly onto that target.
      if (last.anchors[offset + 1].target != null) {
        ConstraintAnchor endAnchor = lastVisibleWidget.anchors[offset + 1];
        boolean isMatchConstraint = lastVisibleWidget.dimensionBehaviours[orientation] == TreeBase.DimensionBehaviour.MATCH_CONSTRAINT && lastVisibleWidget.matchConstraintModes[orientation] == 0;
        // The exact pull uses strength 5 for a mode-0 match-constraint widget in a non-packed
        // chain and 4 in a packed chain, and in both cases only when the target belongs to the
        // container.
        if (isMatchConstraint && !chainIsInPacked && endAnchor.target.owner == container) {
          system.addEquality(endAnchor.variable, endAnchor.target.variable, -endAnchor.getMargin(), 5);
        } else if (chainIsInPacked) {
          if (endAnchor.target.owner == container) {
            system.addEquality(endAnchor.variable, endAnchor.target.variable, -endAnchor.getMargin(), 4);
          }
        }
        system.addLowerThan(endAnchor.variable, last.anchors[offset + 1].target.variable, -endAnchor.getMargin(), 6);
      }
    }

    // the container wraps the end of the chain
    if (handleDimension) {
      ConstraintAnchor lastEnd = last.anchors[offset + 1];
      system.addGreaterThan(container.anchors[offset + 1].variable, lastEnd.variable, lastEnd.getMargin(), 8);
    }

    // distribute the space between the weighted widgets
    ArrayList<TreeBase> weightedWidgets = chainHead.weightedWidgets;
    // Weights are related only when at least two widgets are weighted; with one or none this block
    // adds nothing.
    if (weightedWidgets != null) {
      int count = weightedWidgets.size();
      if (count > 1) {
        // With undefined but not complex weights, each negative weight below counts as 1, so the
        // chain weight is matchWidgetCount instead of totalWeights.
        float chainWeight = chainHead.hasUndefinedWeights && !chainHead.hasComplexWeights ? chainHead.matchWidgetCount : totalWeights;
        TreeBase lastMatch = null;
        float lastWeight = 0.0F;
        for (int j = 0; j < count; j++) {
          TreeBase match = weightedWidgets.get(j);
          float currentWeight = match.weights[orientation];
          // A negative weight with complex weights fixes the widget's end to its start at strength
          // 4 and gives it no ratio row; without complex weights it becomes 1.
          if (currentWeight < 0.0F) {
            if (chainHead.hasComplexWeights) {
              system.addEquality(match.anchors[offset + 1].variable, match.anchors[offset].variable, 0, 4);
              continue;
            }
            currentWeight = 1.0F;
          }
          // A zero weight fixes the widget's end to its start at strength 8 and leaves lastMatch
          // unchanged, so the next ratio still pairs with the previous positive-weighted widget.
          if (currentWeight == 0.0F) {
            system.addEquality(match.anchors[offset + 1].variable, match.anchors[offset].variable, 0, 8);
          } else {
            // Each positive-weighted widget after the first gets one row built from both weights,
            // the chain weight and the start and end of both widgets; weights 1, 0, 2 give a
            // single row between the first and third widgets.
            if (lastMatch != null) {
              SolverVariable lastStart = lastMatch.anchors[offset].variable;
              SolverVariable lastEnd = lastMatch.anchors[offset + 1].variable;
              SolverVariable matchStart = match.anchors[offset].variable;
              SolverVariable matchEnd = match.anchors[offset + 1].variable;
              SolverRow row = system.createRow();
              row.setWeightedRatio(lastWeight, chainWeight, currentWeight, lastStart, lastEnd, matchStart, matchEnd);
              system.addConstraint(row);
            }
            lastMatch = match;
            lastWeight = currentWeight;
          }
        }
      }
    }

    // finally, position each of the widgets in the chain
    // (we place the whole chain inside the chain parent "start" endpoint, if it doesn't exist, we take the container)
    if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || chainIsInPacked)) {
      ConstraintAnchor startConnection = first.anchors[offset + 0];
      ConstraintAnchor endConnection = last.anchors[offset + 1];
      // we get our begin point based on the first widget's left margin (begin)
      SolverVariable beginTarget = startConnection.target != null ? startConnection.target.variable : null;
      // we get our end point based on the last widget's right margin (end)
      SolverVariable endTarget = endConnection.target != null ? endConnection.target.variable : null;
      // now find the start and end points of the first widget
      ConstraintAnchor firstWidgetStart = firstVisibleWidget.anchors[offset + 0];
      // Falls back to the chain's own end connection when no last visible widget was found.
      ConstraintAnchor firstWidgetEnd = lastVisibleWidget != null ? lastVisibleWidget.anchors[offset + 1] : endConnection;
      // now constrain them!
      if (beginTarget != null && endTarget != null) {
        final float bias;
        if (orientation == 0) {
          bias = widget.horizontalBias;
        } else {
          bias = widget.verticalBias;
        }
        int startMargin = firstWidgetStart.getMargin();
        int endMargin = firstWidgetEnd.getMargin();
        system.addCentering(firstWidgetStart.variable, beginTarget, startMargin, bias, endTarget, firstWidgetEnd.variable, endMargin, 7);
      }
    } else if (chainIsInSpread && firstVisibleWidget != null) {
      // STYLE: CHAIN_SPREAD
      int numWidgets = chainHead.matchWidgetCount;
      boolean fullChain = false;
      // fullChain holds when matchWidgetCount is positive and equals widgetCount; it raises the
      // centering strength from 5 to 8.
      if (numWidgets > 0) {
        if (chainHead.widgetCount == numWidgets) {
          fullChain = true;
        }
      }
      TreeBase previous = firstVisibleWidget;
      TreeBase next = null;
      TreeBase widgetInChain = firstVisibleWidget;
      // Visits visible widgets from the first visible one; the inner loop skips widgets whose
      // visibility is 8, so next is the following visible widget or null.
      while (widgetInChain != null) {
        next = widgetInChain.nextInChain[orientation];
        while (next != null && next.getVisibility() == 8) {
          next = next.nextInChain[orientation];
        }
        // A widget with no visible successor gets constraints only if it is the last visible
        // widget.
        boolean applyConstraints = next != null || widgetInChain == lastVisibleWidget;
        if (applyConstraints) {
          ConstraintAnchor startAnchor = widgetInChain.anchors[offset + 0];
          SolverVariable startTarget = startAnchor.variable;
          SolverVariable beginTarget = startAnchor.target != null ? startAnchor.target.variable : null;
          // The left target is the previous visible widget's end; for the first visible widget it
          // is the start target of the chain's first widget, or null when that is unconnected,
          // which skips its centering.
          if (previous != widgetInChain) {
            beginTarget = previous.anchors[offset + 1].variable;
          } else if (widgetInChain == firstVisibleWidget) {
            ConstraintAnchor localBegin = begin.anchors[offset + 0];
            if (localBegin.target != null) {
              beginTarget = localBegin.target.variable;
            } else {
              beginTarget = null;
            }
          }

          ConstraintAnchor endAnchor = widgetInChain.anchors[offset + 1];
          SolverVariable endTarget = endAnchor.variable;
          SolverVariable rightTarget;
          int endMargin = endAnchor.getMargin();
          // The right target is the next visible widget's start, adding its start margin, or for
          // the final widget the anchor targeted by the chain end's end anchor.
          if (next != null) {
            ConstraintAnchor localNext = next.anchors[offset + 0];
            rightTarget = localNext.variable;
            endMargin += localNext.getMargin();
          } else {
            ConstraintAnchor localNext = end.anchors[offset + 1].target;
            if (localNext != null) {
              endMargin += localNext.getMargin();
              rightTarget = localNext.variable;
            } else {
              rightTarget = null;
            }
          }

          final float bias = 0.5f;
          int startMargin = startAnchor.getMargin();
          // Inner gaps sum the widget's start margin and the previous widget's end margin; at the
          // outer edges the two checks below replace these sums with the widget's own margin.
          startMargin += previous.anchors[offset + 1].getMargin();
          if (startTarget != null && beginTarget != null && rightTarget != null && endTarget != null) {
            if (widgetInChain == firstVisibleWidget) {
              ConstraintAnchor localBegin = firstVisibleWidget.anchors[offset + 0];
              startMargin = localBegin.getMargin();
            }
            if (widgetInChain == lastVisibleWidget) {
              endMargin = lastVisibleWidget.anchors[offset + 1].getMargin();
            }
            // the strength of the constraints
            int connectionStrength;
            if (fullChain) {
              connectionStrength = 8;
            } else {
              connectionStrength = 5;
            }
            // Centres each widget at bias 0.5 between its left and right targets.
            system.addCentering(startTarget, beginTarget, startMargin, bias, rightTarget, endTarget, endMargin, connectionStrength);
          }
        }
        if (widgetInChain.getVisibility() != 8) {
          // Only visible widgets become previous, so the left target refers to the nearest visible
          // neighbour.
          previous = widgetInChain;
        }
        widgetInChain = next;
      }

    } else if (chainIsInSpreadInside && firstVisibleWidget != null) {
      // STYLE: CHAIN_SPREAD_INSIDE
      int numWidgets = chainHead.matchWidgetCount;
      // fullChain holds when matchWidgetCount is positive and equals widgetCount; it sets the
      // strength of the middle widgets to 8 instead of 4.
      boolean fullChain = false;
      if (numWidgets > 0) {
        if (chainHead.widgetCount == numWidgets) {
          fullChain = true;
        }
      }
      TreeBase previous = firstVisibleWidget;
      TreeBase next = null;
      TreeBase widgetInChain = firstVisibleWidget;
      while (widgetInChain != null) {
        next = widgetInChain.nextInChain[orientation];
        while (next != null && next.getVisibility() == 8) {
          next = next.nextInChain[orientation];
        }
        // Only middle widgets are centred in this loop; the first and last visible widgets are
        // skipped and handled after it.
        if (widgetInChain != firstVisibleWidget && widgetInChain != lastVisibleWidget && next != null) {
          // For the widget just before the last visible one, next becomes null, so its right pair
          // is the last visible widget's start and its own end, and the loop ends after it.
          if (next == lastVisibleWidget) {
            next = null;
          }
          ConstraintAnchor startAnchor = widgetInChain.anchors[offset + 0];
          SolverVariable startTarget = startAnchor.variable;
          SolverVariable beginTarget = startAnchor.target != null ? startAnchor.target.variable : null;

          ConstraintAnchor previousEndAnchor = previous.anchors[offset + 1];
          SolverVariable beginTarget2 = previousEndAnchor.variable;

          ConstraintAnchor endAnchor = widgetInChain.anchors[offset + 1];
          SolverVariable rightTarget;
          SolverVariable endTarget;
          int endMargin = endAnchor.getMargin();
          ConstraintAnchor nextStart;
          // Otherwise the right pair is the next widget's start and the anchor that start targets.
          if (next != null) {
            nextStart = next.anchors[offset + 0];
            rightTarget = nextStart.variable;
            endTarget = nextStart.target != null ? nextStart.target.variable : null;
          } else {
            nextStart = lastVisibleWidget.anchors[offset + 0];
            rightTarget = nextStart != null ? nextStart.variable : null;
            endTarget = endAnchor.variable;
          }
          if (nextStart != null) {
            endMargin += nextStart.getMargin();
          }
          int startMargin = startAnchor.getMargin();
          startMargin += previous.anchors[offset + 1].getMargin();
          final float bias = 0.5f;
          int connectionStrength;
          if (fullChain) {
            connectionStrength = 8;
          } else {
            connectionStrength = 4;
          }

          // Centres at bias 0.5 between the previous visible widget's end and the right pair.
          if (startTarget != null && beginTarget2 != null && rightTarget != null && endTarget != null) {
            system.addCentering(startTarget, beginTarget2, startMargin, bias, rightTarget, endTarget, endMargin, connectionStrength);
          }
        }
        if (widgetInChain.getVisibility() != 8) {
          previous = widgetInChain;
        }
        widgetInChain = next;
      }

      // The edge widgets are tied to the chain's targets at strength 5 with their margins: the
      // first visible start to the first widget's start target, the last visible end to the last
      // widget's end target.
      ConstraintAnchor startAnchor = firstVisibleWidget.anchors[offset + 0];
      ConstraintAnchor previousEndAnchor = first.anchors[offset + 0].target;
      ConstraintAnchor endAnchor = lastVisibleWidget.anchors[offset + 1];
      ConstraintAnchor nextStart = last.anchors[offset + 1].target;
      if (previousEndAnchor != null) {
        if (firstVisibleWidget != lastVisibleWidget) {
          // first widget -> parent || widget -> first widget
          system.addEquality(startAnchor.variable, previousEndAnchor.variable, startAnchor.getMargin(), 5);
        } else if (nextStart != null) {
          // parent -> only widget -> parent
          system.addCentering(startAnchor.variable, previousEndAnchor.variable, startAnchor.getMargin(), 0.5f, endAnchor.variable, nextStart.variable, endAnchor.getMargin(), 5);
        }
      }
      if (nextStart != null && firstVisibleWidget != lastVisibleWidget) {
        // last widget -> parent
        system.addEquality(endAnchor.variable, nextStart.variable, -endAnchor.getMargin(), 5);
      }
    }
    // For either spread style with more than one visible widget, the span from the first visible
    // start to the last visible end is also centred at bias 0.5 between the outer targets at
    // strength 5.
    if (chainIsInSpread || chainIsInSpreadInside) {
      // STYLE: either CHAIN_SPREAD || CHAIN_SPREAD_INSIDE
      if (firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
        ConstraintAnchor startAnchor = firstVisibleWidget.anchors[offset + 0];
        if (lastVisibleWidget == null) {
          lastVisibleWidget = firstVisibleWidget;
        }
        ConstraintAnchor endAnchor = lastVisibleWidget.anchors[offset + 1];
        SolverVariable startTarget = startAnchor.target != null ? startAnchor.target.variable : null;
        SolverVariable endTarget = endAnchor.target != null ? endAnchor.target.variable : null;
        // now handle the dangling border when the leftmost/rightmost-ish widgets are GONE
        if (last != lastVisibleWidget) {
          ConstraintAnchor localEndAnchor = last.anchors[offset + 1];
          endTarget = localEndAnchor.target != null ? localEndAnchor.target.variable : null;
        }
        if (firstVisibleWidget == lastVisibleWidget) {
          endAnchor = firstVisibleWidget.anchors[offset + 1];
        }
        // Nothing is added when either outer target is missing.
        if (startTarget != null && endTarget != null) {
          final float bias = 0.5f;
          int startMargin = startAnchor.getMargin();
          int endMargin = lastVisibleWidget.anchors[offset + 1].getMargin();
          system.addCentering(startAnchor.variable, startTarget, startMargin, bias, endTarget, endAnchor.variable, endMargin, 5);
        }
      }
    }
  }

  /**
   * Apply the chain constraints on the given orientation
   */
  public static void applyChainsForAxis(ConstraintWidgetContainer container, LinearSystem system, ArrayList<TreeBase> constrainedWidgetsList, int orientation) {
    int offset;
    int chainCount;
    ChainHead[] chains;
    // Offset 0 selects anchors 0 and 1 for horizontal chains; offset 2 selects anchors 2 and 3 for
    // vertical ones.
    if (orientation == 0) {
      offset = 0;
      chainCount = container.horizontalChainCount;
      chains = container.horizontalChains;
    } else {
      offset = 2;
      chainCount = container.verticalChainCount;
      chains = container.verticalChains;
    }
    for (int j = 0; j < chainCount; j++) {
      ChainHead chainHead = chains[j];
      // compute runs for every chain, even those the filter skips, and must come before
      // applyChainConstraints, which reads its results.
      chainHead.compute();
      // A null list applies every chain; otherwise a chain runs only if the list contains its
      // first widget, as ArrayList.contains judges with equals.
      if (constrainedWidgetsList == null || constrainedWidgetsList.contains(chainHead.first)) {
        applyChainConstraints(container, system, orientation, offset, chainHead);
      }
    }
  }
}
