package com.dalneVan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneVan.R;
import com.dalneVan.helpers.DrawerItem;
import com.dalneVan.helpers.adapters.DrawerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DrawerFragment extends androidx.fragment.app.Fragment {
    //Set class vars used everywhere for layout and also for our custom RecyclerView
    private DrawerAdapter adapter;
    private RecyclerView recyclerView;
    int selectedPosition = 0;
    private DrawerItemListener itemListener;
    /**
     * Because this field is static, every instance shares it and the most recently created
     * fragment's array wins. It is only filled in onCreate; getDrawerItems() and selectItem()
     * throw NullPointerException if called before that has run.
     */
    private static String[] drawerItems;
    private androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    private View fragmentContainer;

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        //Retrieve an array of drawer items
        drawerItems = getActivity().getResources().getStringArray(R.array.drawer_items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSavedInstanceState) {
        //Create a view and assign it to the fragment
        View layout = inflater.inflate(R.layout.navigation_drawer_fragment, container, false);

        //Set recyclerView variable to view by id
        recyclerView = layout.findViewById(R.id.drawerList);

        //Setup an adapter and attach it to recyclerView
        adapter = new DrawerAdapter(getActivity(), getDrawerItems());
        recyclerView.setAdapter(adapter);

        //Setup a layout manager for recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //Setup onTouchEvents for recyclerView
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new DrawerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //Forward the click to the listener
                itemListener.onItemSelected(view, position);
                // Closes the drawer that holds fragmentContainer, so setUpDrawer must have run
                // before the first click or drawerLayout is null.
                drawerLayout.closeDrawer(fragmentContainer);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


        return layout;
    }

    public void setItemListener(DrawerItemListener listener) {
        //Assign our interface DrawerItemListener to itemListener
        this.itemListener = listener;
    }


    public static List<DrawerItem> getDrawerItems() {
        //Initialize ArrayList to store DrawerItems
        List<DrawerItem> tmpList = new ArrayList<>();

        //Add DrawerItems for each String from drawerItems to tmpList
        for (int i = 0; i < drawerItems.length; i++) {
            DrawerItem item = new DrawerItem();
            item.setTitle(drawerItems[i]);
            tmpList.add(item);
        }
        return tmpList;
    }

    //Return the selected item from drawerItems
    public String selectItem(int position) {
        selectedPosition = position;
        // Throws ArrayIndexOutOfBoundsException when position is outside the array; callers must
        // pass a valid index.
        return drawerItems[position];
    }

    //Interface used to set a ClickListener on our DrawerFragment
    public interface DrawerItemListener {
        //Implement onDrawerOpened() and onItemSelected()
        void onDrawerOpened();
        void onItemSelected(View view, int position);
    }

    //Interface used to set RecyclerView ClickListener
    public interface DrawerClickListener {
        //Implement onItemClick() and onItemLongClick()
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        //GestureDetector and ClickListener
        private GestureDetector gestureDetector;
        private DrawerClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final DrawerClickListener clickListener) {
            //Set ClickListener
            this.clickListener = clickListener;

            //Create gestureDetector for recyclerView
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes a completed single tap count as a click in the touch
                    // handler below; a press that turns into a long press or a scroll does not.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    //Find the child view under the long press
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                    //Report the long click to the listener
                    if (child != null && clickListener != null) {
                        // The reported position comes from the adapter's view of the child and can
                        // be -1 if the child is no longer bound.
                        clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }

                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            //Find the child view under the touch
            View child = rv.findChildViewUnder(e.getX(), e.getY());

            //Report a tap to the listener
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
            }

            // Returning false never intercepts the touch, so scrolling and the child's own
            // handling still work.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    public void setUpDrawer(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        //Find the view with the given id
        fragmentContainer = getActivity().findViewById(fragmentId);

        //Setup class DrawerLayout drawerLayout with the passed drawerLayout
        this.drawerLayout = drawerLayout;

        //Setup a new drawer toggle with our DrawerLayout and Toolbar
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close){

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                DrawerFragment.this.getActivity().invalidateOptionsMenu();
                // Called on every drawer open, so itemListener must be set before the user can
                // open the drawer.
                itemListener.onDrawerOpened();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                DrawerFragment.this.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                //Fade out toolbar items as drawer opens
                toolbar.setAlpha(1-slideOffset/2);
            }
        };
        //Set our DrawerLayout, setDrawerListener to our DrawerToggle
        drawerLayout.setDrawerListener(drawerToggle);

        // The toggle is synchronised after layout, once the drawer's restored open or closed state
        // is known.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

    }

    //Updates selection of item, pass integer position of item that will be highlighted
    public void updateSelection(int position){
        //Get the adapter's list of DrawerItems
        List<DrawerItem> list = adapter.getItems();

        //Loop through the size of list
        for (int i=0;i<list.size();i++){
            // Exactly one item ends up selected; a position outside the list clears every
            // selection.
            if(i == position){
                //Set every item to not selected where i does not match position the item with i that matches position gets setSelected(true)
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }

        //Notify that the data set has changed
        adapter.notifyDataSetChanged();
    }


}
