/*
 * RecyclerView adapter that lists Route rows with a single-choice select button. getItemViewType
 * gives type 1 for a non-null route and type 10 otherwise. onCreateViewHolder turns those into a
 * route row or an empty view. A tap on a row or on its button first updates selectedPosition and
 * then passes the route and its position to the RouteSelectListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.List;

public class RouteListAdapter extends RecyclerView.Adapter {
  private final int itemType = 1;

  private List<Route> routes;
  private RouteListAdapter.RouteSelectListener listener;
  /**
   * Starts at 0 as an int default, so the first row binds as checked before any tap. A value of -1
   * means no row is selected.
   */
  private int selectedPosition;

  public RouteListAdapter(List<Route> routes, RouteSelectListener listener) {
    this.routes = routes;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    int itemCount;
    // A null or empty list gives zero rows.
    if (this.routes != null && this.routes.size() > 0) {
      itemCount = this.routes.size();
    } else {
      itemCount = 0;
    }

    return itemCount;
  }


  private void updateSelection(int position, RouteViewHolder holder) {
    // Trace with selectedPosition 2: tapping 2 sets it to -1 without a redraw here, while tapping
    // 4 sets it to 4. The second case refreshes every row, so only row 4's button binds as
    // checked.
    if (position == selectedPosition) {
      selectedPosition = -1;
    } else {
      selectedPosition = position;
      this.notifyDataSetChanged();
    }
  }

  private void notifyListenerClick(int position) {
    // An out-of-range position throws inside get and is printed and swallowed. Like a null route
    // or a null listener, it just skips the callback.
    try {
      Route route = this.routes.get(position);
      if (route != null && this.listener != null) {
        listener.onRouteClick(route, position);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemViewType(int i) {
    // An index that fails in get falls through to type 10, the same as a null entry.
    try {
      if (routes.get(i) != null)
        return itemType;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 10;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    try {
      if (viewHolder instanceof RouteViewHolder) {
        final RouteViewHolder routeHolder = (RouteViewHolder) viewHolder;
        Route route = routes.get(position);
        if (route != null) {
          routeHolder.bind(route);
          routeHolder.updateViews();
        }

        // The listeners capture the position from bind time. Selection runs before the listener
        // callback so that the listener sees the updated state.
        routeHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              callSelect(RouteListAdapter.this, position, routeHolder);
              callListenerClick(RouteListAdapter.this, position);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });

        // The checked state reflects selectedPosition as it stood when this row was last bound.
        routeHolder.selectButton.setChecked(position == selectedPosition);
        routeHolder.selectButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            callSelect(RouteListAdapter.this, position, routeHolder);
            callListenerClick(RouteListAdapter.this, position);
          }
        });
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Static forwarders that let the anonymous listeners reach the private instance methods.
   */
  static void callSelect(RouteListAdapter adap, int i, RouteViewHolder v) {
    adap.updateSelection(i, v);
  }

  static void callListenerClick(RouteListAdapter adap, int i) {
    adap.notifyListenerClick(i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
    RecyclerView.ViewHolder holder = null;
    // getItemViewType returns only 1 or 10, so for this adapter's own types the holder is never
    // null.
    if(viewType == 10){
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
      holder = new FooterViewHolder(itemView);
    }else if(viewType == itemType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_via_route_v2, parent, false);
      holder = new RouteViewHolder(itemView);
    }
    return holder;
  }

  public static interface RouteSelectListener {
    void onRouteClick(Route r, int i);
  }
}
