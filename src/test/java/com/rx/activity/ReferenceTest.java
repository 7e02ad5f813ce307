/*
 * Drives each reference-data picker with Robolectric and checks what it hands back to the screen
 * that opened it. The pickers are the province, city and county chain, the industry, position and
 * salary lists, the benefit grid with its limit, the option and date wheel dialogs, and the purely
 * local lists. Most tests click a field, capture the started-for-result intent and build the
 * picker from that intent. They then pick rows by visible text and deliver the picker's result
 * back to the form. The local helpers pick, listed and rowsOf find rows in plain, nested and
 * expandable lists.
 */
package com.rx.activity;

import static com.rx.runxueapp.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rx.qy.activity.QYFldyAct;
import com.rx.qy.activity.QYXzfwAct;
import com.rx.runxueapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * 参考数据的选择界面: 地区、行业、职位类别、薪资、福利, 以及时间和选项选择器, 对着 stubs/server 运行.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferenceTest {

	@Test
	public void provinceCityCountyComeBackNamedOnJobIntention() {
		QzyxAct form = Robolectric.buildActivity(QzyxAct.class).setup().get();
		form.findViewById(R.id.qzyx_gzdd_et).performClick();
		// Choosing a province opens the city screen, which shows the chosen province as its
		// heading. The county screen follows from the city in the same way.
		ProvinceSelect province = next(form, ProvinceSelect.class);
		pick(province, R.id.shGridView, "山东省");
		CitySelect city = next(province, CitySelect.class);
		assertEquals("山东省", text(city, R.id.xzcityText));
		pick(city, R.id.shiGridView, "青岛市");
		CountySelect county = next(city, CountySelect.class);
		pick(county, R.id.xianGridView, "市南区");

		// The names come back joined with hyphens, province first, while each level's id lands in
		// its own form field.
		assertEquals("山东省-青岛市-市南区", text(form, R.id.qzyx_gzdd_et));
		assertEquals("370000", form.jlqzyxshengid);
		assertEquals("370200", form.jlqzyxshiid);
		assertEquals("370202", form.jlqzyxxianid);
		assertTrue(province.isFinishing() && city.isFinishing() && county.isFinishing());
	}

	@Test
	public void industryCategoriesAndSalaryComeBackToJobIntention() {
		QzyxAct form = Robolectric.buildActivity(QzyxAct.class).setup().get();

		form.findViewById(R.id.qzyx_hylb_et).performClick();
		// Building the picker from the very intent the form started lets deliver route the
		// picker's answer back as that request's result.
		IntentForResult req = shadowOf(form).getNextStartedActivityForResult();
		SelectLvAct hy = Robolectric.buildActivity(SelectLvAct.class, req.intent).setup().get();
		pick(hy, R.id.select_lv, "计算机软件");
		hy.findViewById(R.id.selectlvsaveText).performClick();
		// The industry list needs the save button before it returns a result.
		assertEquals("2", deliver(form, req.intent, hy).getStringExtra("idstr"));
		assertEquals("计算机软件", text(form, R.id.qzyx_hylb_et));

		form.findViewById(R.id.qzyx_zwlb_et).performClick();
		req = shadowOf(form).getNextStartedActivityForResult();
		SelectZwmcAct zw = Robolectric.buildActivity(SelectZwmcAct.class, req.intent).setup().get();
		// Two positions picked in turn come back comma-joined in picking order, ids and names
		// alike.
		pick(zw, R.id.selectzwmcexplv, "销售代表");
		pick(zw, R.id.selectzwmcexplv, "会计");
		zw.findViewById(R.id.selectzwmcsaveText).performClick();
		assertEquals("101,201", deliver(form, req.intent, zw).getStringExtra("idstr"));
		assertEquals("销售代表,会计", text(form, R.id.qzyx_zwlb_et));

		form.findViewById(R.id.qzyx_qwxj_et).performClick();
		req = shadowOf(form).getNextStartedActivityForResult();
		SelectLvXzAct xz = Robolectric.buildActivity(SelectLvXzAct.class, req.intent).setup().get();
		pick(xz, R.id.selectxz_lv, "5000-8000");
		// No save click here: picking a salary row alone produces the result.
		assertEquals("4", deliver(form, req.intent, xz).getStringExtra("idstr"));
		assertEquals("5000-8000", text(form, R.id.qzyx_qwxj_et));
	}

	@Test
	public void leavingSelectorsWithoutChoosingChangesNothing() {
		QzyxAct form = Robolectric.buildActivity(QzyxAct.class).setup().get();
		form.findViewById(R.id.qzyx_qwxj_et).performClick();
		IntentForResult req = shadowOf(form).getNextStartedActivityForResult();
		SelectLvXzAct xz = Robolectric.buildActivity(SelectLvXzAct.class, req.intent).setup().get();
		// A first choice is made so the later back press has a value to preserve.
		pick(xz, R.id.selectxz_lv, "2000以下");
		deliver(form, req.intent, xz);

		// 再次打开薪资选择, 不选就返回
		form.findViewById(R.id.qzyx_qwxj_et).performClick();
		req = shadowOf(form).getNextStartedActivityForResult();
		xz = Robolectric.buildActivity(SelectLvXzAct.class, req.intent).setup().get();
		// The list is waited for so the back press happens on a loaded screen, the same state a
		// user would see.
		waitFor(listed(xz, R.id.selectxz_lv));
		xz.findViewById(R.id.selectxzlvback).performClick();
		// Leaving the salary screen by back yields no result intent, so the earlier text stays.
		assertNull(deliver(form, req.intent, xz));
		assertEquals("2000以下", text(form, R.id.qzyx_qwxj_et));

		// 行业: 选过之后再打开, 不选就返回, 带回的仍是原来的行业
		form.findViewById(R.id.qzyx_hylb_et).performClick();
		req = shadowOf(form).getNextStartedActivityForResult();
		SelectLvAct hy = Robolectric.buildActivity(SelectLvAct.class, req.intent).setup().get();
		pick(hy, R.id.select_lv, "保险");
		hy.findViewById(R.id.selectlvsaveText).performClick();
		deliver(form, req.intent, hy);
		form.findViewById(R.id.qzyx_hylb_et).performClick();
		req = shadowOf(form).getNextStartedActivityForResult();
		hy = Robolectric.buildActivity(SelectLvAct.class, req.intent).setup().get();
		waitFor(listed(hy, R.id.select_lv));
		hy.findViewById(R.id.selectlvback).performClick();
		// Unlike salary, the industry screen's back press still returns a result, carrying the
		// previously chosen industry, so the field is unchanged.
		assertEquals("7", deliver(form, req.intent, hy).getStringExtra("idstr"));
		assertEquals("保险", text(form, R.id.qzyx_hylb_et));
	}

	@Test
	public void severalBenefitsComeBackToFilter() {
		Intent in = new Intent().putExtra("dwcity", "济南市");
		SxtjSelect filter = Robolectric.buildActivity(SxtjSelect.class, in).setup().get();
		filter.findViewById(R.id.fldy_rlyt).performClick();
		IntentForResult req = shadowOf(filter).getNextStartedActivityForResult();
		FldyAct fl = Robolectric.buildActivity(FldyAct.class, req.intent).setup().get();
		waitFor(listed(fl, R.id.fldyGV));

		// 一个都没选时不能完成
		fl.findViewById(R.id.fldysaveText).performClick();
		// Saving with nothing chosen shows a toast and keeps the screen open.
		assertEquals("请选择福利！", toast());
		assertFalse(fl.isFinishing());

		pick(fl, R.id.fldyGV, "五险一金");
		pick(fl, R.id.fldyGV, "双休");
		// The third pick is refused with a toast, so only the first two stay selected, as the ids
		// "1,4" below confirm.
		pick(fl, R.id.fldyGV, "包吃");
		assertEquals("最多选择2个！", toast());
		fl.findViewById(R.id.fldysaveText).performClick();
		assertEquals("1,4", deliver(filter, req.intent, fl).getStringExtra("idstr"));
		assertEquals("五险一金,双休", text(filter, R.id.fldy_fl_et));
	}

	@Test
	public void optionPickerChoiceLandsInItsField() {
		QzyxAct form = Robolectric.buildActivity(QzyxAct.class).setup().get();
		// 配置信息和求职意向都回来后加载框才关闭, 选择器在这之前建好
		Dialog loading = ShadowDialog.getLatestDialog();
		// Waiting here ensures the option picker exists. Before that, getLatestDialog below could
		// still return the loading dialog.
		waitFor(() -> !loading.isShowing());
		form.findViewById(R.id.qzyx_gzxz_et).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		// The dialog's first NumberPicker is the option wheel.
		List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
		// 选择器里没有第一项 "不限": 全职, 兼职, 实习
		assertEquals("兼职", wheels.get(0).getDisplayedValues()[1]);
		wheels.get(0).setValue(1);
		button(picker, "确定").performClick();
		assertFalse(picker.isShowing());
		assertEquals("兼职", text(form, R.id.qzyx_gzxz_et));
	}

	@Test
	public void timePickerDateLandsInItsFieldAndCancelKeepsIt() {
		ResumeManager form = Robolectric.buildActivity(ResumeManager.class).setup().get();
		form.findViewById(R.id.zzsjrlyt).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
		// The wheels are year, month and day. Month 6 and day 20 come back zero-padded as
		// 2015-06-20.
		wheels.get(0).setValue(2015);
		wheels.get(1).setValue(6);
		wheels.get(2).setValue(20);
		button(picker, "确定").performClick();
		assertEquals("2015-06-20", text(form, R.id.zzsj_et));

		// The second click shows the same dialog again, so the old wheel references still apply.
		// Cancel discards the changed year and the field keeps 2015-06-20.
		form.findViewById(R.id.zzsjrlyt).performClick();
		wheels.get(0).setValue(2001);
		button(picker, "取消").performClick();
		assertFalse(picker.isShowing());
		assertEquals("2015-06-20", text(form, R.id.zzsj_et));
	}

	@Test
	public void localIndustryAndCategoryListsWork() {
		HylbAct hy = Robolectric.buildActivity(HylbAct.class).setup().get();
		pick(hy, R.id.hylb_lv, "计算机软件");
		// The local industry list finishes on a single tap and returns the name itself under hylb,
		// not an id.
		assertTrue(hy.isFinishing());
		assertEquals("计算机软件", shadowOf(hy).getResultIntent().getStringExtra("hylb"));

		// 职位类别: 一级展开后是二级, 点二级才显示它的三级
		ZwlbAct zw = Robolectric.buildActivity(ZwlbAct.class).setup().get();
		ExpandableListView lv = (ExpandableListView) zw.findViewById(R.id.zwlbexplv);
		// Builds the child view for group 1, child 0. Its third child holds the second-level
		// headings together with their leaf rows.
		View tree = lv.getExpandableListAdapter().getChildView(1, 0, true, null, lv);
		View second = ((ViewGroup) tree).getChildAt(2);
		View leaves = (View) find(second, "会计师1项").getParent();
		// The leaf row's parent stays GONE until its own second-level heading is clicked.
		assertEquals(View.GONE, leaves.getVisibility());
		find(second, "财务部2项").performClick();
		assertEquals(View.VISIBLE, leaves.getVisibility());
	}

	@Test
	public void localBenefitAndSalaryListsWork() {
		// 企业的福利: 点中的进入已选, 点它的红点删除
		QYFldyAct fl = Robolectric.buildActivity(QYFldyAct.class).setup().get();
		// Each tapped benefit adds a row to the chosen grid. Removing row 0 leaves the later
		// choice at index 0.
		pick(fl, R.id.qyfldyGV, "午餐");
		pick(fl, R.id.qyfldyGV, "双休");
		AdapterView<?> chosen = (AdapterView<?>) fl.findViewById(R.id.qyyxfldyGV);
		assertEquals(2, chosen.getAdapter().getCount());
		row(chosen, 0).findViewById(R.id.yxzdelim).performClick();
		assertEquals(1, chosen.getAdapter().getCount());
		assertEquals("双休", text(row(chosen, 0), R.id.yxzismc));
		// 返回时交回已选的福利
		click(fl.findViewById(R.id.qyfldyback));
		// Going back counts as success and returns the remaining choice under qyfldy.
		assertEquals(Activity.RESULT_OK, shadowOf(fl).getResultCode());
		assertEquals("双休", shadowOf(fl).getResultIntent().getStringExtra("qyfldy"));

		// 薪资范围各项不重复
		QYXzfwAct qyxz = Robolectric.buildActivity(QYXzfwAct.class).setup().get();
		assertEquals(5, ((AdapterView<?>) qyxz.findViewById(R.id.qyxzfwGV)).getAdapter().getCount());

		XzfwAct xz = Robolectric.buildActivity(XzfwAct.class).setup().get();
		assertEquals(5, ((AdapterView<?>) xz.findViewById(R.id.xzfwGV)).getAdapter().getCount());
		pick(xz, R.id.xzfwGV, "1000-2000");
		// The range grid returns the chosen text directly under xzfw.
		assertEquals("1000-2000", shadowOf(xz).getResultIntent().getStringExtra("xzfw"));
	}

	// ---- helpers ----

	private static TextView find(View root, String text) {
		// Returns the first TextView, in the order views gives, whose text matches exactly. If
		// none matches, the test fails naming the text.
		for (TextView t : views(root, TextView.class)) {
			if (text.equals(t.getText().toString())) {
				return t;
			}
		}
		throw new AssertionError("no " + text);
	}

	/**
	 * The list is looked up once. The supplier turns true once it has an adapter, checked through
	 * getExpandableListAdapter for an ExpandableListView, which is taken as the sign that its data
	 * has arrived.
	 */
	private static BooleanSupplier listed(Activity a, int listId) {
		AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
		return () -> list instanceof ExpandableListView
				? ((ExpandableListView) list).getExpandableListAdapter() != null
				: list.getAdapter() != null;
	}

	/** 等服务器的数据到了, 点列表中显示 name 的那一项 */
	private static void pick(Activity a, int listId, String name) {
		// Waits first because the list gets its adapter only after the data arrives. Searching
		// earlier would find no rows.
		waitFor(listed(a, listId));
		AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
		List<View> rows = new ArrayList<>();
		// For expandable lists only child rows are searched, built fresh from the adapter, so
		// group headers are never clicked.
		if (list instanceof ExpandableListView) {
			ExpandableListAdapter ad = ((ExpandableListView) list).getExpandableListAdapter();
			for (int g = 0; g < ad.getGroupCount(); g++) {
				for (int c = 0; c < ad.getChildrenCount(g); c++) {
					rows.add(ad.getChildView(g, c, false, null, list));
				}
			}
		} else {
			rows.addAll(rowsOf(list));
		}
		for (View row : rows) {
			for (TextView t : views(row, TextView.class)) {
				if (name.equals(t.getText().toString())) {
					View v = t;
					// Climbs from the matching text to the nearest ancestor with a click listener,
					// so a label inside a clickable row or cell still fires that row's handler.
					while (!v.hasOnClickListeners()) {
						v = (View) v.getParent();
					}
					click(v);
					return;
				}
			}
		}
		fail("no item " + name);
	}

	/** 列表的各行, 行里的网格 (如行业类别的子行业) 也展开成行 */
	private static List<View> rowsOf(AdapterView<?> list) {
		List<View> rows = new ArrayList<>();
		// Each row is built fresh through getView with no recycled view, so it reflects the
		// adapter's current data.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(row);
			for (AdapterView<?> inner : views(row, AdapterView.class)) {
				// Nested lists with an adapter are flattened recursively, so a name in an inner
				// grid is found like a top-level row. The inner != row check stops a row that is
				// itself an AdapterView from recursing into itself.
				if (inner != row && inner.getAdapter() != null) {
					rows.addAll(rowsOf(inner));
				}
			}
		}
		return rows;
	}
}
