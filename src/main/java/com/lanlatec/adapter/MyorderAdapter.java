/*
 * Builds the rows of a sectioned menu list from the MyselfNumber rows that
 * Utils.getSelfOrderList() returns once, in the constructor. For each of the first five positions,
 * getView writes a fixed section title and fills eight tiles from entries 0 to 7 of the row's
 * getList(). Each tile shows a title and a drawable and gets a click listener. The listener first
 * logs the entry's umeng id through MobclickAgent, then picks a screen from the entry's url
 * string. Positions from five on have their tile container hidden. The context must be an
 * Activity, because several click paths cast it to call startActivityForResult.
 */
package com.lanlatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatec.bean.CityBean;
import com.lanlatec.bean.MyselfNumber;
import com.lanlatec.bean.SelfOrder;
import com.lanlatec.bzgjandroid.BusessServerActivity;
import com.lanlatec.bzgjandroid.LocallWebActivity;
import com.lanlatec.bzgjandroid.PhoneMoneyActivity;
import com.lanlatec.bzgjandroid.R;
import com.lanlatec.bzgjandroid.WaterMoneyActivity;
import com.lanlatec.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyorderAdapter extends BZBaseAdapter<CityBean> {

	/**
	 * Stored as a Context but always the Activity passed to the constructor, so the click handlers
	 * can cast it back to Activity for startActivityForResult.
	 */
	private Context mContext;
	/**
	 * Rows as returned by Utils.getSelfOrderList(). This class assigns it only in the constructor.
	 * Each of the first five rows must hold at least eight entries, because getView reads indices
	 * 0 through 7.
	 */
	private List<MyselfNumber> list;

	/**
	 * Takes an Activity rather than a plain Context, which is what keeps the (Activity) casts in
	 * the click listeners from throwing ClassCastException.
	 */
	public MyorderAdapter(Activity mContext) {
		super(mContext);
		this.mContext = mContext;
		// Loaded once here. Nothing in this class reloads it, so later changes made through Utils
		// are seen only if they happen on this same list object.
		list = Utils.getSelfOrderList();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows. The list view then never asks for an item or a view, so
		// getItem and getView can read the list without a null check.
		return list != null ? list.size() : 0;
	}

	@Override
	public MyselfNumber getItem(int position) {
		// No bounds check: a position outside 0..size-1 throws IndexOutOfBoundsException from the
		// List.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// One Intent is created per bind and shared by all eight listeners of this row. Each click
		// calls setClass and putExtra on the same object, so extras put by an earlier click stay
		// on it when another tile from the same bind is clicked.
		final Intent intent = new Intent();
		// Inflation and the findViewById lookups happen only for a fresh view. A recycled view
		// brings its ViewHolder back through the tag, so later binds skip the lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.order_list_layout, null);
			LinearLayout ll_all = (LinearLayout) convertView
					.findViewById(R.id.ll_all);
			// The LL2 container is held as listview_wight. It is the view hidden for positions 5
			// and up and made INVISIBLE for position 3.
			holder.listview_wight = (LinearLayout) convertView
					.findViewById(R.id.LL2);
			holder.LL3 = (LinearLayout) convertView.findViewById(R.id.LL3);
			holder.ll5 = (LinearLayout) convertView.findViewById(R.id.ll5);
			holder.order_one = (LinearLayout) convertView
					.findViewById(R.id.order_one);
			holder.order_two = (LinearLayout) convertView
					.findViewById(R.id.order_two);
			holder.order_three = (LinearLayout) convertView
					.findViewById(R.id.order_three);
			holder.order_four = (LinearLayout) convertView
					.findViewById(R.id.order_four);
			holder.ordertwo_one = (LinearLayout) convertView
					.findViewById(R.id.ordertwo_one);
			holder.ordertwo_two = (LinearLayout) convertView
					.findViewById(R.id.ordertwo_two);
			holder.ordertwo_three = (LinearLayout) convertView
					.findViewById(R.id.ordertwo_three);
			holder.ordertwo_four = (LinearLayout) convertView
					.findViewById(R.id.ordertwo_four);
			// Slots 0 to 3 of a row's entries use the order_* views, and slots 4 to 7 use the
			// ordertwo_* views. Each slot has a container, a name and an image.
			holder.title_name = (TextView) convertView
					.findViewById(R.id.title_name);
			holder.order_one_name = (TextView) convertView
					.findViewById(R.id.order_one_name);
			holder.order_two_name = (TextView) convertView
					.findViewById(R.id.order_two_name);
			holder.order_three_name = (TextView) convertView
					.findViewById(R.id.order_three_name);
			holder.order_four_name = (TextView) convertView
					.findViewById(R.id.order_four_name);
			holder.ordertwo_one_name = (TextView) convertView
					.findViewById(R.id.ordertwo_one_name);
			holder.ordertwo_three_name = (TextView) convertView
					.findViewById(R.id.ordertwo_three_name);
			holder.ordertwo_four_name = (TextView) convertView
					.findViewById(R.id.ordertwo_four_name);
			holder.ordertwo_two_name = (TextView) convertView
					.findViewById(R.id.ordertwo_two_name);
			holder.order_one_image = (ImageView) convertView
					.findViewById(R.id.order_one_image);
			holder.order_two_image = (ImageView) convertView
					.findViewById(R.id.order_two_image);
			holder.order_three_image = (ImageView) convertView
					.findViewById(R.id.order_three_image);
			holder.order_four_image = (ImageView) convertView
					.findViewById(R.id.order_four_image);
			holder.ordertwo_one_image = (ImageView) convertView
					.findViewById(R.id.ordertwo_one_image);
			holder.ordertwo_three_image = (ImageView) convertView
					.findViewById(R.id.ordertwo_three_image);
			holder.ordertwo_four_image = (ImageView) convertView
					.findViewById(R.id.ordertwo_four_image);
			holder.ordertwo_two_image = (ImageView) convertView
					.findViewById(R.id.ordertwo_two_image);
			// The holder must be attached here. The else branch below reads it back with an
			// unchecked cast.
			convertView.setTag(holder);

		} else {
			// Relies on every convertView handed back by the list having come from this method, so
			// its tag is always a ViewHolder.
			holder = (ViewHolder) convertView.getTag();

		}
		// A recycled view keeps the visibility set for its previous position, so these four are
		// reset on every bind before the per-position changes below.
		holder.title_name.setVisibility(View.VISIBLE);
		holder.listview_wight.setVisibility(View.VISIBLE);
		holder.LL3.setVisibility(View.GONE);
		holder.ll5.setVisibility(View.VISIBLE);
		// Only positions 0 to 4 get titles and tiles. These are also the only rows whose getList()
		// is indexed, so rows from five on need no entries at all.
		if (position < 5) {
			if (position == 0) {
				// Each of the five positions gets its own fixed literal title. The text is not
				// cleared for other positions, so a recycled view keeps the last title written.
				holder.title_name.setText("出行");
			}
			if (position == 1) {
				holder.title_name.setText("商务");
			}
			if (position == 2) {
				holder.title_name.setText("生活");
			}
			if (position == 3) {
				holder.title_name.setText("上门");
				// Position 3 removes ll5 from layout with GONE. It hides LL2 and LL3 with
				// INVISIBLE, which keeps their space in the layout, so the row keeps its height
				// while showing only the title.
				holder.ll5.setVisibility(View.GONE);
				holder.listview_wight.setVisibility(View.INVISIBLE);
				holder.LL3.setVisibility(View.INVISIBLE);
			}
			if (position == 4) {
				holder.title_name.setText("查询");
				// Only this row makes the title GONE. The next bind of the view sets it back to VISIBLE.
				holder.title_name.setVisibility(View.GONE);
				// Overrides the GONE that LL3 gets for every bind. Positions 3 and 4 leave it
				// INVISIBLE, so it still takes up space. Positions 0 to 2 leave it GONE.
				holder.LL3.setVisibility(View.INVISIBLE);
			}

			// Writes the bound position to standard output on every bind of positions 0 to 4.
			System.out.println("pstiont:" + position);
			// A title of "0" marks an empty slot. Its name and image are hidden and its container's
			// click listener is cleared, since a reused row view keeps another row's. Slots 0 to 3
			// fill order_one to order_four, and slots 4 to 7 fill ordertwo_one to ordertwo_four.
			if (!list.get(position).getList().get(0).getTitle().equals("0")) {
				holder.order_one_name.setVisibility(View.VISIBLE);
				holder.order_one_image.setVisibility(View.VISIBLE);
				holder.order_one_name.setText(list.get(position).getList()
						.get(0).getTitle());
				// getImage() is passed to Resources.getDrawable as a resource id. A value that is
				// not a drawable id in this app's resources throws Resources.NotFoundException
				// during the bind.
				holder.order_one_image
						.setImageDrawable(mContext.getResources()
								.getDrawable(
										list.get(position).getList().get(0)
												.getImage()));
				// Each bind attaches a new listener that replaces the one a recycled view had. It
				// captures the final position and reads list.get(position) again at click time, so
				// it uses the row's entry as it is when tapped.
				holder.order_one.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The analytics event is sent on every click before any navigation,
						// including for entries whose url is "0", which open nothing.
						MobclickAgent.onEvent(mContext, list.get(position)
								.getList().get(0).getUmengid());
						// Dispatch on the url string. "1" opens PhoneMoneyActivity and "2" opens
						// WaterMoneyActivity, both with startActivity. "3" to "6" open
						// BusessServerActivity for a result with request code 2055. Any other
						// value except "0" is passed as the URL extra to LocallWebActivity. "0"
						// does nothing after the analytics event.
						if (list.get(position).getList().get(0).getUrl()
								.equals("1")) {
							intent.setClass(mContext, PhoneMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(0).getUrl()
								.equals("2")) {
							intent.setClass(mContext,
									WaterMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(0)
								.getUrl().equals("3")) {
							// The url codes do not map to type extras in order: "3" sends type
							// "2", "4" sends "1", "5" sends "4" and "6" sends "3". For example, a
							// tile with url "5" starts BusessServerActivity with type "4" and the
							// literal name shown here.
							intent.setClass(mContext,
									BusessServerActivity.class);
							// Both extras are strings, not ints, so the receiving screen must read
							// them with getStringExtra.
							intent.putExtra("type", "2");
							intent.putExtra("name", "金融服务");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(0)
								.getUrl().equals("4")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "1");
							intent.putExtra("name", "法律咨询");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(0)
								.getUrl().equals("5")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("name", "招商加盟");
							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (list.get(position).getList().get(0)
								.getUrl().equals("6")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "3");
							intent.putExtra("name", "企业服务");

							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (!list.get(position).getList().get(0)
								.getUrl().equals("0")) {
							// Any url outside the codes is handed to LocallWebActivity unchanged
							// under the key "URL", together with the tile's title under "title".
							intent.setClass(mContext,
									LocallWebActivity.class);
							intent.putExtra("URL", list.get(position)
									.getList().get(0).getUrl());
							intent.putExtra("title", list.get(position)
									.getList().get(0).getTitle());
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				holder.order_one_name.setVisibility(View.GONE);
				holder.order_one_image.setVisibility(View.GONE);
				// Passing null removes the listener a recycled view may have had from another row,
				// so tapping a blank slot does nothing.
				holder.order_one.setOnClickListener(null);

			}

			// Slot 1 repeats slot 0's pattern exactly, with index 1 and the order_two views. A
			// change to the url dispatch must be made in all eight copies.
			if (!list.get(position).getList().get(1).getTitle().equals("0")) {
				holder.order_two_name.setVisibility(View.VISIBLE);
				holder.order_two_image.setVisibility(View.VISIBLE);
				holder.order_two_name.setText(list.get(position).getList()
						.get(1).getTitle());
				holder.order_two_image
						.setImageDrawable(mContext.getResources()
								.getDrawable(
										list.get(position).getList().get(1)
												.getImage()));
				holder.order_two.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(mContext, list.get(position)
								.getList().get(1).getUmengid());
						if (list.get(position).getList().get(1).getUrl()
								.equals("1")) {
							intent.setClass(mContext, PhoneMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(1).getUrl()
								.equals("2")) {
							intent.setClass(mContext,
									WaterMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(1).getUrl()
								.equals("3")) {
							// Writes a debug line to standard output when slot 1 dispatches url
							// "3". No other slot prints here.
							System.out.println("进入这里，，这里是个金融服务");
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "2");
							intent.putExtra("name", "金融服务");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(1).getUrl()
								.equals("4")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "1");
							intent.putExtra("name", "法律咨询");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(1).getUrl()
								.equals("5")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("name", "招商加盟");
							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (list.get(position).getList().get(1).getUrl()
								.equals("6")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "3");
							intent.putExtra("name", "企业服务");

							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (!list.get(position).getList().get(1)
								.getUrl().equals("0")) {

							intent.setClass(mContext, LocallWebActivity.class);
							intent.putExtra("URL", list.get(position).getList()
									.get(1).getUrl());
							intent.putExtra("title", list.get(position)
									.getList().get(1).getTitle());
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				// The name and image are hidden. The order_two container stays visible and its
				// click listener is cleared.
				holder.order_two_name.setVisibility(View.GONE);
				holder.order_two_image.setVisibility(View.GONE);
				holder.order_two.setOnClickListener(null);

			}
			// Slot 2 follows the same show-or-blank pattern and url dispatch, using index 2 and
			// the order_three views.
			if (!list.get(position).getList().get(2).getTitle().equals("0")) {
				holder.order_three_name.setVisibility(View.VISIBLE);
				holder.order_three_image.setVisibility(View.VISIBLE);
				holder.order_three_name.setText(list.get(position).getList()
						.get(2).getTitle());
				// Like every slot, this loads the drawable on each bind. Scrolling a row back into
				// view resolves the resource again instead of reusing the earlier image.
				holder.order_three_image.setImageDrawable(mContext
						.getResources().getDrawable(
								list.get(position).getList().get(2).getImage()));
				holder.order_three.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(mContext, list.get(position)
								.getList().get(2).getUmengid());
						if (list.get(position).getList().get(2).getUrl()
								.equals("1")) {
							intent.setClass(mContext, PhoneMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(2).getUrl()
								.equals("2")) {
							intent.setClass(mContext,
									WaterMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(2).getUrl()
								.equals("3")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "2");
							intent.putExtra("name", "金融服务");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(2).getUrl()
								.equals("4")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "1");
							intent.putExtra("name", "法律咨询");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(2).getUrl()
								.equals("5")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("name", "招商加盟");
							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (list.get(position).getList().get(2).getUrl()
								.equals("6")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "3");
							intent.putExtra("name", "企业服务");

							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (!list.get(position).getList().get(2)
								.getUrl().equals("0")) {
							intent.setClass(mContext, LocallWebActivity.class);
							intent.putExtra("URL", list.get(position).getList()
									.get(2).getUrl());
							intent.putExtra("title", list.get(position)
									.getList().get(2).getTitle());
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				// Only the name and image are hidden. The order_three container keeps its
				// visibility and size, so an empty slot still holds its place in the row.
				holder.order_three_name.setVisibility(View.GONE);
				holder.order_three_image.setVisibility(View.GONE);
				holder.order_three.setOnClickListener(null);

			}
			// Slot 3 is the last slot of the first group and fills the order_four views from index
			// 3.
			if (!list.get(position).getList().get(3).getTitle().equals("0")) {
				holder.order_four_name.setVisibility(View.VISIBLE);
				holder.order_four_image.setVisibility(View.VISIBLE);
				holder.order_four_name.setText(list.get(position).getList()
						.get(3).getTitle());
				holder.order_four_image.setImageDrawable(mContext
						.getResources().getDrawable(
								list.get(position).getList().get(3).getImage()));
				holder.order_four.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(mContext, list.get(position)
								.getList().get(3).getUmengid());
						if (list.get(position).getList().get(3).getUrl()
								.equals("1")) {
							intent.setClass(mContext, PhoneMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(3).getUrl()
								.equals("2")) {
							intent.setClass(mContext,
									WaterMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(3).getUrl()
								.equals("3")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "2");
							intent.putExtra("name", "金融服务");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(3).getUrl()
								.equals("4")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "1");
							intent.putExtra("name", "法律咨询");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(3).getUrl()
								.equals("5")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("name", "招商加盟");
							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (list.get(position).getList().get(3).getUrl()
								.equals("6")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "3");
							intent.putExtra("name", "企业服务");

							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (!list.get(position).getList().get(3)
								.getUrl().equals("0")) {
							intent.setClass(mContext, LocallWebActivity.class);
							intent.putExtra("URL", list.get(position).getList()
									.get(3).getUrl());
							intent.putExtra("title", list.get(position)
									.getList().get(3).getTitle());
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				holder.order_four_name.setVisibility(View.GONE);
				holder.order_four_image.setVisibility(View.GONE);
				holder.order_four.setOnClickListener(null);

			}
			// Index 4 starts the second group of tiles. It fills ordertwo_one, so the entry order
			// in getList() sets the on-screen order: 0 to 3 on the order_* views, then 4 to 7 on
			// the ordertwo_* views.
			if (!list.get(position).getList().get(4).getTitle().equals("0")) {
				holder.ordertwo_one_name.setVisibility(View.VISIBLE);
				holder.ordertwo_one_image.setVisibility(View.VISIBLE);
				holder.ordertwo_one_name.setText(list.get(position).getList()
						.get(4).getTitle());
				holder.ordertwo_one_image.setImageDrawable(mContext
						.getResources().getDrawable(
								list.get(position).getList().get(4).getImage()));
				holder.ordertwo_one.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(mContext, list.get(position)
								.getList().get(4).getUmengid());
						if (list.get(position).getList().get(4).getUrl()
								.equals("1")) {
							intent.setClass(mContext, PhoneMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(4).getUrl()
								.equals("2")) {
							intent.setClass(mContext,
									WaterMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(4).getUrl()
								.equals("3")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "2");
							intent.putExtra("name", "金融服务");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(4).getUrl()
								.equals("4")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "1");
							intent.putExtra("name", "法律咨询");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(4).getUrl()
								.equals("5")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("name", "招商加盟");
							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (list.get(position).getList().get(4).getUrl()
								.equals("6")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "3");
							intent.putExtra("name", "企业服务");

							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (!list.get(position).getList().get(4)
								.getUrl().equals("0")) {
							intent.setClass(mContext, LocallWebActivity.class);
							intent.putExtra("URL", list.get(position).getList()
									.get(4).getUrl());
							intent.putExtra("title", list.get(position)
									.getList().get(4).getTitle());
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				holder.ordertwo_one_name.setVisibility(View.GONE);
				holder.ordertwo_one_image.setVisibility(View.GONE);
				holder.ordertwo_one.setOnClickListener(null);

			}
			// Index 5 fills the ordertwo_two views. The holder field order differs from the slot
			// order, but each lookup is made by its own id, so the match comes from the ids alone.
			if (!list.get(position).getList().get(5).getTitle().equals("0")) {
				holder.ordertwo_two_name.setVisibility(View.VISIBLE);
				holder.ordertwo_two_image.setVisibility(View.VISIBLE);
				holder.ordertwo_two_name.setText(list.get(position).getList()
						.get(5).getTitle());
				holder.ordertwo_two_image.setImageDrawable(mContext
						.getResources().getDrawable(
								list.get(position).getList().get(5).getImage()));
				holder.ordertwo_two.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(mContext, list.get(position)
								.getList().get(5).getUmengid());
						if (list.get(position).getList().get(5).getUrl()
								.equals("1")) {
							intent.setClass(mContext, PhoneMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(5).getUrl()
								.equals("2")) {
							intent.setClass(mContext,
									WaterMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(5).getUrl()
								.equals("3")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "2");
							intent.putExtra("name", "金融服务");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(5).getUrl()
								.equals("4")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "1");
							intent.putExtra("name", "法律咨询");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(5).getUrl()
								.equals("5")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("name", "招商加盟");
							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (list.get(position).getList().get(5).getUrl()
								.equals("6")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "3");
							intent.putExtra("name", "企业服务");

							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (!list.get(position).getList().get(5)
								.getUrl().equals("0")) {
							intent.setClass(mContext, LocallWebActivity.class);
							intent.putExtra("URL", list.get(position).getList()
									.get(5).getUrl());
							intent.putExtra("title", list.get(position)
									.getList().get(5).getTitle());
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				holder.ordertwo_two_name.setVisibility(View.GONE);
				holder.ordertwo_two_image.setVisibility(View.GONE);
				holder.ordertwo_two.setOnClickListener(null);

			}
			// Index 6 fills the ordertwo_three views with the same show-or-blank logic.
			if (!list.get(position).getList().get(6).getTitle().equals("0")) {
				holder.ordertwo_three_name.setVisibility(View.VISIBLE);
				holder.ordertwo_three_image.setVisibility(View.VISIBLE);
				holder.ordertwo_three_name.setText(list.get(position).getList()
						.get(6).getTitle());
				holder.ordertwo_three_image.setImageDrawable(mContext
						.getResources().getDrawable(
								list.get(position).getList().get(6).getImage()));
				holder.ordertwo_three.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(mContext, list.get(position)
								.getList().get(6).getUmengid());
						if (list.get(position).getList().get(6).getUrl()
								.equals("1")) {
							intent.setClass(mContext, PhoneMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(6).getUrl()
								.equals("2")) {
							intent.setClass(mContext,
									WaterMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(6).getUrl()
								.equals("3")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "2");
							intent.putExtra("name", "金融服务");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(6).getUrl()
								.equals("4")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "1");
							intent.putExtra("name", "法律咨询");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(6).getUrl()
								.equals("5")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("name", "招商加盟");
							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (list.get(position).getList().get(6).getUrl()
								.equals("6")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "3");
							intent.putExtra("name", "企业服务");

							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (!list.get(position).getList().get(6)
								.getUrl().equals("0")) {
							intent.setClass(mContext, LocallWebActivity.class);
							intent.putExtra("URL", list.get(position).getList()
									.get(6).getUrl());
							intent.putExtra("title", list.get(position)
									.getList().get(6).getTitle());
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				holder.ordertwo_three_name.setVisibility(View.GONE);
				holder.ordertwo_three_image.setVisibility(View.GONE);
				holder.ordertwo_three.setOnClickListener(null);

			}
			// Index 7 is the last entry read. A row among the first five with fewer than eight
			// entries throws IndexOutOfBoundsException at the latest here, during the bind.
			if (!list.get(position).getList().get(7).getTitle().equals("0")) {
				holder.ordertwo_four_name.setVisibility(View.VISIBLE);
				holder.ordertwo_four_image.setVisibility(View.VISIBLE);
				holder.ordertwo_four_name.setText(list.get(position).getList()
						.get(7).getTitle());
				holder.ordertwo_four_image.setImageDrawable(mContext
						.getResources().getDrawable(
								list.get(position).getList().get(7).getImage()));
				holder.ordertwo_four.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(mContext, list.get(position)
								.getList().get(7).getUmengid());
						if (list.get(position).getList().get(7).getUrl()
								.equals("1")) {
							intent.setClass(mContext, PhoneMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(7).getUrl()
								.equals("2")) {
							intent.setClass(mContext,
									WaterMoneyActivity.class);
							mContext.startActivity(intent);
						} else if (list.get(position).getList().get(7).getUrl()
								.equals("3")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "2");
							intent.putExtra("name", "金融服务");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(7).getUrl()
								.equals("4")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "1");
							intent.putExtra("name", "法律咨询");
							((Activity) mContext).startActivityForResult(
									intent, 2055);
						} else if (list.get(position).getList().get(7).getUrl()
								.equals("5")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("name", "招商加盟");
							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (list.get(position).getList().get(7).getUrl()
								.equals("6")) {
							intent.setClass(mContext,
									BusessServerActivity.class);
							intent.putExtra("type", "3");
							intent.putExtra("name", "企业服务");

							((Activity) mContext).startActivityForResult(
									intent, 2055);

						} else if (!list.get(position).getList().get(7)
								.getUrl().equals("0")) {
							intent.setClass(mContext, LocallWebActivity.class);
							intent.putExtra("URL", list.get(position).getList()
									.get(7).getUrl());
							intent.putExtra("title", list.get(position)
									.getList().get(7).getTitle());
							mContext.startActivity(intent);
						}
					}
				});
			} else {
				holder.ordertwo_four_name.setVisibility(View.GONE);
				holder.ordertwo_four_image.setVisibility(View.GONE);
				holder.ordertwo_four.setOnClickListener(null);

			}
		} else {
			// Rows from five on hide the whole tile container. Their tile listeners are not
			// cleared, but the containers holding them are hidden with the rest of LL2.
			holder.listview_wight.setVisibility(View.GONE);
		}

		// The same view is returned whether it was inflated or recycled. The list view passes it
		// back later as convertView, and the tag set above still holds its ViewHolder.
		return convertView;
	}

	/**
	 * Caches the view references of one inflated row so binds skip findViewById. As a non-static
	 * inner class, each holder also keeps a reference to this adapter.
	 */
	class ViewHolder {
		/**
		 * Containers. listview_wight, LL3 and ll5 have their visibility set on every bind, and the
		 * eight order containers take the click listeners.
		 */
		private LinearLayout listview_wight, order_one, order_two,
				order_three, order_four, ordertwo_one, ordertwo_two,
				ordertwo_three, ordertwo_four, LL3,ll5;

		/**
		 * title_name holds the section title. The other eight text views hold the tile titles,
		 * which are hidden with GONE for entries titled "0".
		 */
		private TextView title_name, order_one_name, order_two_name,
				order_three_name, order_four_name, ordertwo_one_name,
				ordertwo_three_name, ordertwo_four_name, ordertwo_two_name;
		/**
		 * One image view per tile, filled with the drawable whose id is the entry's getImage().
		 */
		private ImageView order_one_image, order_two_image, order_three_image,
				order_four_image, ordertwo_one_image, ordertwo_three_image,
				ordertwo_four_image, ordertwo_two_image;

	}

}
