/*
 * Builds a tab screen of three grids that all show the same six placeholder entries, each pairing
 * one drawable with one fixed title. onCreateView inflates the layout, reads an ad list and an
 * insert count from the ApplicationContr singleton, fills the entry list, and binds one shared
 * adapter to every grid. Only the first grid gets a click listener, whose helper methods pass an
 * image path, title and music list to UIHelper to open a sub-list screen.
 */
package torrilor.jiemeng3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import torrilor.jiemeng3.bean.MusicItem;
import torrilor.jiemeng3.fragment.GridViewAdapter;
import torrilor.jiemeng3.utils.readjson;

import java.util.ArrayList;
import java.util.HashMap;

public class TuijianFragment extends Fragment {
	private readjson mreadjson;
	private String mfile;
	private GridViewAdapter adapter;
	private GridView gridView ;
	private GridView gridView1 ;
	private GridView gridView2 ;
	private int InsertNum;
	private int itemShowNum;
	private ArrayList myADList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_tab2_fragment, container, false);
		gridView = (GridView) view.findViewById(R.id.gridView);
		gridView1 = (GridView) view.findViewById(R.id.gridView1);
		gridView2 = (GridView) view.findViewById(R.id.gridView2);
	    ArrayList<HashMap> data_list = new ArrayList<HashMap>();
	    //定义数组存放gridview的 图表 和 名称
		 myADList=ApplicationContr.getInstance().getMyList();
	     InsertNum=ApplicationContr.getInstance().getInsertADNum();
	       // Six passes, so each grid shows six cells, all with the same image and title.
	       for(int i = 0;i<6;i++) {
	    	   HashMap map = new HashMap();
	    	   map.put("images", R.drawable.actionbar_background);
	    	   map.put("titles", "捕鱼歌");
	    	   data_list.add(map);
	       }
	       
	       adapter=new GridViewAdapter(getActivity(), data_list);
	       // The three grids share one adapter instance, so they all draw from the same data_list.
	       gridView.setAdapter(adapter);
	       gridView1.setAdapter(adapter);
	       gridView2.setAdapter(adapter);
	         gridView.setOnItemClickListener(new ItemClickListener());
		return view;
	}
	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
		   /**
		    * Passes its arguments unchanged to UIHelper.startsublistActivity; sendRedirect_dh
		    * differs only in calling startsubdhlistActivity instead.
		    */
		   protected   void sendRedirect(Context context,String imagepath,String title,ArrayList<MusicItem> lists) {
		    	
		    	UIHelper.startsublistActivity(context,imagepath, title,lists);
			  
		    }
		protected   void sendRedirect_dh(Context context,String imagepath,String title,ArrayList<MusicItem> lists) {
			UIHelper.startsubdhlistActivity(context,imagepath, title,lists);
		}
}
	}
