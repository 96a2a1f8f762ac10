/*
 * Shows an order list in a ListView beneath a title bar and a row of tab labels with a sliding
 * cursor image under them. onCreate finds the views, measures the cursor and its tab stops, then
 * wires the list and tab listeners. Tab taps and the list's scroll listener both end in
 * onPageSelected, which recolors the labels and slides the cursor from the stop of currIndex to
 * the stop of the new position. The list's first visible row, clamped to 4, is used as the page
 * number, so scrolling and tapping move the same shared currIndex. A child activity's
 * RESULT_BUSESS result is passed up and closes this screen, and resume and pause report the page
 * to MobclickAgent.
 */
package com.lanlatec.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lanlatec.adapter.MyorderAdapter;
import com.lanlatec.bzgjandroid.R;
import com.easemob.helpdeskdemo.DemoHXSDKHelper;
import com.easemob.helpdeskdemo.utils.FixedSpeedScroller;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyorderActivity extends FragmentActivity {

	private static final String TAG = "MainActivity";
	Context mContext = null;
	/**
	 * These hold the same TextViews as the myself_* fields, because initView looks up each id
	 * twice; onPageSelected recolors the labels through these names.
	 */
	private TextView liveFragment, outFragment, bussFragment, doorFragment, seachFragment;
	private TextView myself_out, myself_buess, myself_left, myself_door,
			myself_seach;
	private ImageView cursor;// 动画图片
	private int offset = 0;// 动画图片偏移量
 
	/**
	 * Only onPageSelected writes it, and only with 0, 1 or 2; it picks the start point of the next
	 * cursor slide.
	 */
	private int currIndex = 0;// 选中页的编号 
	private int bmpW;// 动画图片宽度
	/**
	 * sorlnum holds the first visible list row from onScroll, clamped to at most 4 when a scroll
	 * state changes.
	 */
	private int count = 0, sorlnum = 0;//当前item 滑动id 
  
	private int position_one, position_two, position_three, position_four,
			position_five;//相对偏移位置

	private InputMethodManager mamge; 
	private int bottomLineWidth;
	private ArrayList<Fragment> fragmentsList;
	private ImageView ivBottomLine;
	private ViewPager mPager;
	private FixedSpeedScroller mScroller;
	private MainActivity.MyPagerAdapter myadapter;
	private ListView prgv_mainlist;
	private MyorderAdapter adapter;
    private TextView title_name;
    private ImageView title_back;
    /**
     * "1" lets the tab listeners act; onPageSelected sets it to "0" while it runs and sets it
     * back to "1" before it returns.
     */
    private String flag="1";
	 
	private ListView pager;//选项卡容器
	private int visibleItem=0;
	 
	private Resources resources;
	private int totalItem=0;
	
	LocalActivityManager manager = null;
	TabHost tabHost = null;
	
	private LinearLayout  linearLayout1;
	
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//聊天
    	applicationContext = getApplicationContext();
        // The helper and applicationContext are static, so every instance shares them and each
        // onCreate initialises the helper again.
        hxSDKHelper.onInit(applicationContext);
        
		setContentView(R.layout.activity_myorder);
		

		mContext = this;
		resources=this.getResources();
		
		// initView must run before initPagerViewer, whose listeners read the myself_* fields, and
		// initImageView must run before any onPageSelected call, which needs cursor and the
		// position_* stops.
		initView();
		initImageView();
        initPagerViewer();
		
		
		
	}

	private void initView() { 
        
        title_back=(ImageView) findViewById(R.id.myself_title_back);
        title_name=(TextView) findViewById(R.id.myself_title_name);
        myself_out=(TextView) findViewById(R.id.myself_out);
        myself_buess=(TextView) findViewById(R.id.myself_buess);
        myself_left=(TextView) findViewById(R.id.myself_left);
        myself_door=(TextView) findViewById(R.id.myself_door); 
        myself_seach=(TextView) findViewById(R.id.myself_seach);  
        
        title_name.setText("自订");
        // Closes the screen without setting a result.
        title_back.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v) {
        		finish(); 
        	}
        });  
		outFragment = (TextView) findViewById(R.id.myself_out);
		bussFragment = (TextView) findViewById(R.id.myself_buess);
		liveFragment = (TextView) findViewById(R.id.myself_left);
		doorFragment = (TextView) findViewById(R.id.myself_door);
		seachFragment=(TextView) findViewById(R.id.myself_seach);
		
		linearLayout1=(LinearLayout) findViewById(R.id.linearLayout1);
	}
 

	private void initPagerViewer() {
		pager = (ListView) findViewById(R.id.prgv_mainlist);

        adapter=new MyorderAdapter(MyorderActivity.this);

		pager.setAdapter(adapter); 
		// onScroll only records numbers; the tab update waits for onScrollStateChanged.
		pager.setOnScrollListener(new AbsListView.OnScrollListener(){

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			  System.out.println("滑动监听："+firstVisibleItem+"|"+visibleItemCount+"|"+totalItemCount); 
              totalItem=totalItemCount;
              visibleItem=visibleItemCount;
              sorlnum=firstVisibleItem;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			 System.out.println("滑动监听："+scrollState+"|"+sorlnum);  
			 // This runs on each state change, such as touch start, fling and idle, not only when
			 // scrolling stops. Example: a first visible row of 7 becomes sorlnum 4 and the list
			 // jumps to row 4.
			 if(sorlnum>4){
				 sorlnum=4;
				 pager.setSelection(4);
			 } 
			 // Rows 3 and 4 have no tab, so onPageSelected leaves the tabs and cursor as they were.
			 if(sorlnum!=currIndex){
				 onPageSelected(sorlnum);
			 } 
			}
			
		});
		
		myself_out.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The tap is ignored while onPageSelected has flag at "0".
				if(flag.equals("1")){
				 pager.setSelection(0); 
				 onPageSelected(0);
				}   
			}
		});

		myself_buess.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(flag.equals("1")){
				  pager.setSelection(1); 
				  onPageSelected(1);
				} 
			}
		});

		myself_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				if(flag.equals("1")){
				 pager.setSelection(2);  
				 onPageSelected(2);
				}
			}
		});
		 
		 
	}
     
	
	
	
	/**
	 * 初始化动画
	 */
	private void initImageView() {
		cursor = (ImageView) findViewById(R.id.myself_cursor);
		// The bitmap is decoded only to read its width.
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.chose).getWidth(); // 动画图片宽度
		 
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		 
		// Centres the cursor within one third of the screen. Example: screenW 1080 and bmpW 120
		// give (360 - 120) / 2 = 120.
		offset = (int) ((screenW / 3.0 - bmpW) / 2);
		// 设置动画初始位置
		Matrix matrix = new Matrix();
		// The matrix places the cursor over the first label; the later TranslateAnimation deltas
		// are added on top of it, so a delta of 0 means the first tab.
		matrix.postTranslate(offset, 0); 
		cursor.setImageMatrix(matrix);// 设置动画初始位置

	     
		
		// Each stop is a whole third of the screen. Example: screenW 1080 gives stops at 360, 720,
		// 1080 and 1440.
		position_one = (int) (screenW / 3.0);
		position_two = position_one * 2;
		position_three=position_one*3;
		position_four=position_one*4;
		
		System.out.println("初始化动画");
		Animation animation ;
		// Starts a zero-distance translation, so the cursor stays at its matrix position.
		animation=new TranslateAnimation(0, 0, 0, 0);
        animation.setFillAfter(true);// True:设置图片停在动画结束位置
        animation.setDuration(300);
        cursor.startAnimation(animation);
	}
 
	 
 
	private View getView(String id, Intent intent) {
		return manager.startActivity(id, intent).getDecorView();
	}

		/**
		 * 当新的页面被选中时调用
		 */
		public void onPageSelected(int position) {
				// While flag is "0", the tab click listeners do nothing.
				flag="0";
				System.out.println("点击viewpager 页卡数："+position+"|"+currIndex);		 
			    // If no branch below matches, this plain Animation, which applies no translation,
			    // is started instead. In case 0 that happens when currIndex is already 0.
			    Animation animation = new Animation() {};
                cursor.setVisibility(View.VISIBLE); 
				switch (position) { 
				case 0:
					outFragment.setTextColor(Color.parseColor("#c73755"));
					bussFragment.setTextColor(Color.parseColor("#000000"));
					liveFragment.setTextColor(Color.parseColor("#000000"));
					doorFragment.setTextColor(Color.parseColor("#000000"));
					seachFragment.setTextColor(Color.parseColor("#000000"));
					  
						if (currIndex == 1) {
							// Slides from the stop of the old tab back to 0. Example: from
							// currIndex 2 on a 1080 px screen it moves from 720 to 0 in 100 ms.
							animation = new TranslateAnimation(position_one, 0,
									0, 0);
						} else if (currIndex == 2) {
							animation = new TranslateAnimation(position_two,0, 0, 0);
						} else if (currIndex == 3) {
							animation = new TranslateAnimation(position_three, 0,0, 0);
						} else if (currIndex == 4) {
							animation = new TranslateAnimation(position_four, 0,0, 0);
						}
						
						// Updated only after the from-point has been read from the old value.
						currIndex = position;
						// fillAfter keeps the cursor at the end delta until the next animation
						// replaces it.
						animation.setFillAfter(true);// True:设置图片停在动画结束位置
						animation.setDuration(100);
						cursor.startAnimation(animation);
						
						flag="1";
					 
					break;
				case 1:
					outFragment.setTextColor(Color.parseColor("#000000"));
					bussFragment.setTextColor(Color.parseColor("#c73755"));
					liveFragment.setTextColor(Color.parseColor("#000000"));
					doorFragment.setTextColor(Color.parseColor("#000000"));
					seachFragment.setTextColor(Color.parseColor("#000000"));
					  
						if (currIndex == 2) {
							animation = new TranslateAnimation(position_two,position_one, 0, 0);
						} else if (currIndex == 3) {
							animation = new TranslateAnimation(position_three,position_one, 0, 0);
						} else if (currIndex == 4) {
							animation = new TranslateAnimation(position_four,position_one, 0, 0);
						} else if (currIndex == 0) {
							animation = new TranslateAnimation(0,     position_one,0, 0);
						} else if (currIndex == 1) {
							// Re-selecting tab 1 keeps the cursor at position_one instead of
							// letting the plain Animation drop it back to 0.
							animation = new TranslateAnimation(position_one,position_one,
									0, 0);
						} 
						
						
						currIndex = position;
						animation.setFillAfter(true);// True:设置图片停在动画结束位置
						animation.setDuration(100);
						cursor.startAnimation(animation);
						 flag="1";
					 
					break;
				case 2:
					outFragment.setTextColor(Color.parseColor("#000000"));
					bussFragment.setTextColor(Color.parseColor("#000000"));
					liveFragment.setTextColor(Color.parseColor("#c73755"));
					doorFragment.setTextColor(Color.parseColor("#000000"));
					seachFragment.setTextColor(Color.parseColor("#000000"));
					 
					 if (currIndex == 1) {
							animation = new TranslateAnimation(position_one,position_two, 0, 0);
						} else if (currIndex == 3) {
							animation = new TranslateAnimation(position_three,position_two, 0, 0);
						} else if (currIndex == 4) {
							animation = new TranslateAnimation(position_four,position_two, 0, 0);
						} else if (currIndex == 0) {
							animation = new TranslateAnimation(0,     position_two,0, 0);
						} else if (currIndex == 2) {
							animation = new TranslateAnimation(position_two,position_two,
									0, 0);
						} 
					 
						currIndex = position;
						animation.setFillAfter(true);// True:设置图片停在动画结束位置
						animation.setDuration(100);
						cursor.startAnimation(animation);
						
						 flag="1"; 
					break;
				case 3:
					// Positions 3 and 4 leave the colors, cursor and currIndex as they were.
				case 4:
					// Resets the flag without touching colors or currIndex, so sorlnum can stay 3
					// or 4 while currIndex remains lower.
					flag="1";
					break;

				}

		}
 
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any items.
		return true;
	}


	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int position) {
			index = position;
		}
 
		/**
		 * Moves the list to row 1 whatever position the listener was built with; index is not read
		 * here.
		 */
		public void onClick(View v) { 
           pager.setSelection(1); 
		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("回调函数MyorderActivity 的回调");
        // Forwards the child's RESULT_BUSESS result and its data to this activity's caller, then
        // closes, so the result passes back through this screen.
        if(resultCode==MainActivity.RESULT_BUSESS){
        	setResult(MainActivity.RESULT_BUSESS, data);
        	finish();
        }
    }

	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

	public static Context applicationContext;

	@Override
	public void onResume() {
		super.onResume();
		// The page name is reported on resume and again on pause, so MobclickAgent can pair each
		// onPageStart with its onPageEnd.
		MobclickAgent.onPageStart("SplashScreen"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长 
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page and the session timing that onResume started, in the same order.
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);

	}
	
}
