/*
 * Shows one patient's prescriptions or uploaded files in a pull-to-refresh list, picking the list
 * by an int "type" read from the launching intent's "bundle" extra. initViews reads that bundle
 * through buildTitle, builds the adapter, then calls loadData, which fetches the list and, for
 * prescriptions, caches it in Hawk under a per-user key. Tapping a prescription runs
 * loadPrescriptionInfo, then loadLastOrderSubmit, then openElectronPreview, which maps the details
 * into an EPrescriptionVO and opens ElectronPreviewActivity. In the selection flow a confirm
 * button returns the chosen prescriptions as the result, and any ListStringHolder event posted on
 * EventBus closes the screen.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.EPrescriptionMedicineVO;
import com.lannorix.tcmmgr.bean.EPrescriptionOrderSubmitVO;
import com.lannorix.tcmmgr.bean.EPrescriptionVO;
import com.lannorix.tcmmgr.bean.FileResultVO;
import com.lannorix.tcmmgr.bean.PrescriptionInfo;
import com.lannorix.tcmmgr.bean.PrescriptionResultVO;
import com.lannorix.tcmmgr.bean.PrescriptionVO;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.eprescription.ElectronPreviewActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;
import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptionMedicineMapper;
import com.lannorix.tcmmgr.control.adapter.patient.MoreInfoAdapter;
import com.lannorix.tcmmgr.control.adapter.patient.MorePrescriptionAdapter;
import com.lannorix.tcmmgr.control.adapter.patient.MorePrescriptionSelAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.model.request.UserApi;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.orhanobut.hawk.Hawk;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;
import callback.RequestCallback;

import event.ListStringHolder;

import prescription.status.PrescriptionStatus;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MorePrescriptionOrInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Appended to UserInfoDao's per-user prefix, so each user gets a separate cache entry; the
	 * same key is built for the read in loadData and for the write after a fetch.
	 */
	private static final String PRESCRIPTION_CACHE_SUFFIX = "PrescriptionResultVO";

	/**
	 * Compared only by ordinal against the int "type" from the bundle, so PRESCRIPTION is 0 and
	 * INFO is 1; reordering the constants changes which list a caller's int selects.
	 */
	public enum MoreType {
		PRESCRIPTION, INFO
	}

	private UltimateRecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private List<FileResultVO> fileList;
	private MoreInfoAdapter infoAdapter;
	/**
	 * Filled by buildTitle; a bundle without "type" yields 0 from getInt, which is the
	 * prescription list.
	 */
	private int type;
	private String userId;
	private List<PrescriptionResultVO> prescriptionList;
	private MorePrescriptionAdapter prescriptionAdapter;
	private Toolbar toolbar;
	private EmptyView emptyView;
	private Button confirmButton;
	/**
	 * Selection limits for picture and electronic prescriptions, read from the bundle and passed
	 * only to MorePrescriptionSelAdapter.
	 */
	private int picPresMax;
	private int elePresMax;
	/**
	 * Chooses the flow: "more_pres_from_consilia_edit" fetches the title remotely,
	 * "more_pres_from_patient_archive" uses the cache and a tap-to-preview adapter, and any other
	 * value uses the selection adapter with a confirm button.
	 */
	private String fromFlag = "";
	private UserInfoResultVO userInfo;
	/**
	 * Shared by the asynchronous tap chain: the tap sets selectedPrescription, the detail request
	 * fills prescriptionInfo, the order request fills lastOrderSubmit, and openElectronPreview
	 * reads all three.
	 */
	private PrescriptionVO selectedPrescription;
	private PrescriptionInfo prescriptionInfo;
	private EPrescriptionOrderSubmitVO lastOrderSubmit;

	/**
	 * Both onFailure and onSuccess continue to openElectronPreview, so the preview still opens
	 * when no previous order can be loaded; only the ErrorCallback path logs and stops without
	 * opening it.
	 */
	private void loadLastOrderSubmit(final PrescriptionVO p) {
		RequestParams params = new TokenRequestParams(MorePrescriptionOrInfoActivity.this);
		params.put("prescriptionId", p.getPrescriptionId());
		ApiRequestHelper.requestJsonObject(MorePrescriptionOrInfoActivity.this,
				false,
				params,
				ApiUrls.GET_E_PRESCRIPTION_ORDER_URL,
				new RequestCallback() {
					@Override
					public void onFailure() {
						// Cleared so that an order loaded for an earlier tapped prescription is
						// not handed to this one's preview.
						lastOrderSubmit = null;
						openElectronPreview();
					}

					@Override
					public void onSuccess(JSONObject response) throws JSONException {
						lastOrderSubmit = GsonUtils.getGson().fromJson(response.toString(), EPrescriptionOrderSubmitVO.class);
						openElectronPreview();
					}
				},
				new ErrorCallback() {
					@Override
					public void onError() {
						LogUtil.logDebug("getLastOrderSubmitVO()::get last order failed");
					}
				});
	}

	/**
	 * Skips a null prescription or one without an id. The order lookup starts only after the
	 * detail parses to a non-null object, and a failed request shows a toast and ends the chain.
	 */
	private void loadPrescriptionInfo(final PrescriptionVO p) {
		if (p == null || !StringUtils.isNotEmpty(p.getPrescriptionId())) {
			return;
		}
		RequestParams params = new TokenRequestParams(MorePrescriptionOrInfoActivity.this);
		params.put("prescriptionId", p.getPrescriptionId());
		ApiRequestHelper.requestJsonObject(MorePrescriptionOrInfoActivity.this,
				true,
				params,
				ApiUrls.GET_PRESCRIPTION_URL,
				new JsonObjectCallback() {
					@Override
					public void onSuccess(JSONObject response) throws JSONException {
						prescriptionInfo = GsonUtils.getGson().fromJson(response.toString(), PrescriptionInfo.class);
						if (prescriptionInfo != null) {
							loadLastOrderSubmit(p);
						}
					}
				},
				new ErrorCallback() {
					@Override
					public void onError() {
						Toast.makeText(MorePrescriptionOrInfoActivity.this, "获取处方详情失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Besides building the title, this fills type, userId, fromFlag, userInfo and both limits from
	 * the bundle, so it must run before the adapters are built and before loadData. For a name "A"
	 * and type 0 it returns "A的处方"; an empty name becomes "患者" first.
	 */
	private String buildTitle() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		type = bundle.getInt("type");
		userId = bundle.getString("userId");
		String name = bundle.getString("name");
		fromFlag = bundle.getString("from_flag");
		if (StringUtils.isEmpty(name)) {
			name = "患者";
		}
		StringBuilder buffer = new StringBuilder(name);
		if (type == MoreType.PRESCRIPTION.ordinal()) {
			buffer.append("的处方");
		} else if (type == MoreType.INFO.ordinal()) {
			buffer.append("的资料");
		}
		userInfo = (UserInfoResultVO) bundle.getSerializable("userInfoResultVO");
		picPresMax = bundle.getInt("maxPicPresNum");
		elePresMax = bundle.getInt("maxElePresNum");
		return buffer.toString();
	}

	/**
	 * Returns without requesting or stopping the refresh spinner when no token is stored. A
	 * successful response replaces the list for the current type, scrolls to the top and ends
	 * refreshing, and an error only ends refreshing.
	 */
	private void loadData(boolean networkOnly) {
		String token = CommonUtils.getToken(this);
		if (StringUtils.isEmpty(token)) {
			return;
		}
		if (fromFlag.equals("more_pres_from_consilia_edit")) {
			// Runs alongside the list request; the title prefers the remark over the user name and
			// falls back to "患者", giving the same suffix rules as buildTitle.
			UserApi.fetchUserInfo(this, userId, false, new UserApi.UserInfoCallback() {
				@Override
				public void onUserInfo(UserInfoResultVO userInfoResultVO) {
					String name;
					if (StringUtils.isNotEmpty(userInfoResultVO.getRemark())) {
						name = userInfoResultVO.getRemark();
					} else {
						name = userInfoResultVO.getUserName();
					}
					if (StringUtils.isEmpty(name)) {
						name = "患者";
					}
					StringBuilder buffer = new StringBuilder(name);
					if (type == MoreType.PRESCRIPTION.ordinal()) {
						buffer.append("的处方");
					} else if (type == MoreType.INFO.ordinal()) {
						buffer.append("的资料");
					}
					toolbar.setTitle(buffer);
				}
			});
		}
		String url = null;
		if (type == MoreType.PRESCRIPTION.ordinal()) {
			url = ApiUrls.GET_USER_PRESCRIPTION_LIST_URL;
			if (fromFlag.equals("more_pres_from_patient_archive")) {
				final String key = UserInfoDao.getUserKeyPrefix(this) + PRESCRIPTION_CACHE_SUFFIX;
				// In the archive flow, cached prescriptions are shown immediately while the
				// network request below still runs and replaces them.
				List<PrescriptionResultVO> presResult = Hawk.get(key, null);
				if (presResult != null && presResult.size() > 0) {
					showPrescriptions(presResult);
				} else {
					// With no cached list, the request below is made with networkOnly forced to
					// true.
					networkOnly = true;
				}
			}
		}
		RequestParams params = new TokenRequestParams(MorePrescriptionOrInfoActivity.this);
		params.put("userId", userId);
		// Passes the inverse of networkOnly: the first load passes true, while pull-to-refresh,
		// and an archive load with an empty cache, pass false.
		ApiRequestHelper.requestJsonArray(this, !networkOnly, params, url,
				new JsonArrayCallback() {
					@Override
					public void onSuccess(JSONArray response) {
						if (type == MoreType.INFO.ordinal()) {
							List<FileResultVO> resultVOList = GsonUtils.getGson().fromJson(
									response.toString(), new TypeToken<List<FileResultVO>>() {
									}.getType());
							// Clears and refills the list in place because infoAdapter was built
							// around this same list instance.
							fileList.clear();
							fileList.addAll(resultVOList);
							infoAdapter.notifyDataSetChanged();
						} else if (type == MoreType.PRESCRIPTION.ordinal()) {
							List<PrescriptionResultVO> presResult = GsonUtils.getGson().fromJson(
									response.toString(), new TypeToken<List<PrescriptionResultVO>>() {
									}.getType());
							final String key = UserInfoDao.getUserKeyPrefix(MorePrescriptionOrInfoActivity.this) + PRESCRIPTION_CACHE_SUFFIX;
							// Overwrites the cache on every successful fetch, including with an
							// empty list, and the next archive load then goes to the network only.
							Hawk.put(key, presResult);
							showPrescriptions(presResult);
						}
						layoutManager.scrollToPosition(0);
						recyclerView.setRefreshing(false);
					}
				}, new ErrorCallback() {
					@Override
					public void onError() {
						recyclerView.setRefreshing(false);
					}
				});
	}

	/**
	 * Archive mode: each tap stores the prescription and starts the detail, order and preview
	 * chain.
	 */
	private void setupArchiveAdapter() {
		prescriptionAdapter = new MorePrescriptionAdapter(MorePrescriptionOrInfoActivity.this, prescriptionList);
		prescriptionAdapter.setListener(new MorePrescriptionAdapter.OnPrescriptionClickListener() {
			@Override
			public void onPrescriptionClick(PrescriptionVO prescriptionVO) {
				if (prescriptionVO != null) {
					selectedPrescription = prescriptionVO;
					loadPrescriptionInfo(selectedPrescription);
				}
			}
		});
	}

	/**
	 * Selection mode uses a MorePrescriptionSelAdapter in the MorePrescriptionAdapter field, with
	 * the same tap chain plus a confirm button that returns the current selection.
	 */
	private void setupSelectAdapter() {
		prescriptionAdapter = new MorePrescriptionSelAdapter(MorePrescriptionOrInfoActivity.this, prescriptionList, picPresMax, elePresMax);
		prescriptionAdapter.setListener(new MorePrescriptionAdapter.OnPrescriptionClickListener() {
			@Override
			public void onPrescriptionClick(PrescriptionVO prescriptionVO) {
				if (prescriptionVO != null) {
					selectedPrescription = prescriptionVO;
					loadPrescriptionInfo(selectedPrescription);
				}
			}
		});
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This cast holds because this method is the only place that sets the confirm
				// listener, and it stored a MorePrescriptionSelAdapter just before.
				MorePrescriptionSelAdapter selAdapter = (MorePrescriptionSelAdapter) prescriptionAdapter;
				ArrayList<PrescriptionVO> selected = selAdapter.getSelectedPrescriptions();
				Intent intent = new Intent();
				// Stored as a Serializable ArrayList under "selectedPrescription" for the caller's
				// onActivityResult.
				intent.putExtra("selectedPrescription", selected);
				setResult(Activity.RESULT_OK, intent);
				supportFinishAfterTransition();
			}
		});
	}

	protected void initViews() {

		toolbar = findViewById(R.id.toolbar);
		String titleContent = buildTitle();
		toolbar.setTitle(titleContent);
		// The consilia-edit flow blanks the title until onUserInfo in loadData sets one from the
		// fetched user.
		if (fromFlag.equals("more_pres_from_consilia_edit")) {
			toolbar.setTitle("");
		}
		setSupportActionBar(toolbar);

		emptyView = findViewById(R.id.empty_view);
		recyclerView = findViewById(R.id.ultimate_recycler_view);
		confirmButton = findViewById(R.id.btn_confirm);

		recyclerView.setHasFixedSize(false);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// Pull-to-refresh calls onRefresh on this activity.
		recyclerView.setDefaultOnRefreshListener(this);
		if (type == MoreType.INFO.ordinal()) {
			fileList = new ArrayList<>();
			// This cast holds because fileList was created as an ArrayList on the line above.
			infoAdapter = new MoreInfoAdapter(this, (ArrayList<FileResultVO>) fileList);
			recyclerView.setAdapter(infoAdapter);
			StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(infoAdapter);
			recyclerView.addItemDecoration(decoration);
		} else if (type == MoreType.PRESCRIPTION.ordinal()) {
			prescriptionList = new ArrayList<>();
			if (fromFlag.equals("more_pres_from_patient_archive")) {
				setupArchiveAdapter();
			} else {
				setupSelectAdapter();
			}
			recyclerView.setAdapter(prescriptionAdapter);
			// The sticky header decoration takes the same adapter as the list, so it must be built
			// after the adapter is chosen.
			StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(prescriptionAdapter);
			recyclerView.addItemDecoration(decoration);
		}
		loadData(false);
	}

	/**
	 * Returns early when no details are loaded. Patient fields are copied only when non-empty or
	 * non-zero, so blank values keep the EPrescriptionVO defaults.
	 */
	private void openElectronPreview() {
		if (prescriptionInfo == null) {
			return;
		}
		//proxy data to eprescription
		EPrescriptionVO ePrescriptionVO = new EPrescriptionVO();
		if (!TextUtils.isEmpty(userId)) {
			ePrescriptionVO.setUsrId(userId);
		}
		if (!StringUtils.isEmpty(prescriptionInfo.getUsrName())) {
			ePrescriptionVO.setUsrName(prescriptionInfo.getUsrName());
		}
		if (prescriptionInfo.getUsrAge() != null && prescriptionInfo.getUsrAge() != 0) {
			ePrescriptionVO.setUsrAge(prescriptionInfo.getUsrAge());
		}
		if (prescriptionInfo.getUsrAgeMonth() != null && prescriptionInfo.getUsrAgeMonth() != 0) {
			ePrescriptionVO.setUsrAgeMonth(prescriptionInfo.getUsrAgeMonth());
		}
		if (prescriptionInfo.getUsrSex() != 0) {
			ePrescriptionVO.setUsrSex(prescriptionInfo.getUsrSex());
		}
		ePrescriptionVO.setClinicalDiagnosis(prescriptionInfo.getClinicalDiagnosis());
		ePrescriptionVO.setPackageAmount(prescriptionInfo.getPackageAmount());
		ePrescriptionVO.setNeedSaveCommonlyMedicine(false);
		ePrescriptionVO.setClinicPrice(prescriptionInfo.getClinicPrice());
		ePrescriptionVO.setAdvice(prescriptionInfo.getAdvice());
		String createDate = DateUtils.formatDateOrDefault(prescriptionInfo.getCreateDatetime(),
				"yyyy.MM.dd");
		ePrescriptionVO.setCreateDatetime(createDate);
		ePrescriptionVO.setOrderSourceType(11);
		ePrescriptionVO.setDrId(prescriptionInfo.getDrId());
		ePrescriptionVO.setDrName(prescriptionInfo.getDrName());
		// The total is truncated to int here, while totalMoney below divides the same value by 100
		// as a double, for example 2550 giving 25.5.
		ePrescriptionVO.setMedicineTotalPrice((int) prescriptionInfo.getMedicineTotalPrice());
		ePrescriptionVO.setPrescriptionMedicineType(prescriptionInfo.getPrescriptionMedicineType());
		ePrescriptionVO.setProcessPrice(prescriptionInfo.getProcessPrice());
		ePrescriptionVO.setMedicineMaterialPrice(prescriptionInfo.getMedicineMaterialPrice());
		ePrescriptionVO.setPrescriptionMaterials(prescriptionInfo.getPrescriptionMaterials());
		List<EPrescriptionMedicineVO> medicineVOList = new ArrayList<>();
		List<PrescriptionInfo.PrescriptionMedicinesBean> bean = prescriptionInfo.getPrescriptionMedicines();
		if (bean != null && bean.size() > 0) {
			for (int i = 0; i < bean.size(); i++) {
				// Each medicine is mapped with the prescription's phyId, then its name is set
				// directly from the source bean.
				EPrescriptionMedicineVO vo = EPrescriptionMedicineMapper.toMedicineVO(prescriptionInfo.getPhyId(), bean.get(i));
				vo.setMedicineName(bean.get(i).getMedicineName());
				medicineVOList.add(vo);
			}
		}
		// Medicines are attached only when at least one was mapped; otherwise the VO's medicine
		// list is left unset.
		if (medicineVOList.size() > 0) {
			ePrescriptionVO.setPrescriptionMedicines(medicineVOList);
		}
		Bundle data = new Bundle();
		data.putString("clinicCost", String.valueOf(prescriptionInfo.getClinicPrice()));
		data.putDouble("totalMoney", (double) prescriptionInfo.getMedicineTotalPrice() / 100);
		// Tells the preview whether it was opened from the consilia-edit flow or from this list.
		if (fromFlag.equals("more_pres_from_consilia_edit")) {
			data.putString(SelfOwnedMedicineLoader.KEY_FROM_FLAG, "from_consilia_edit");
		} else {
			data.putString(SelfOwnedMedicineLoader.KEY_FROM_FLAG, "from_more_prescription");
		}
		data.putSerializable("ePrescriptionVO", ePrescriptionVO);
		data.putSerializable("patientInfo", userInfo);
		//处方来源
		if (PrescriptionStatus.getPrescriptionTypeLabel(this, selectedPrescription.getPrescriptionCategory()) != null) {
			data.putSerializable("prescriptionSource", getString(R.string.prescription_type)
					+ PrescriptionStatus.getPrescriptionTypeLabel(this, selectedPrescription.getPrescriptionCategory()));
		}
		//开方时间
		data.putString("prescriptionCreateDate", ePrescriptionVO.getCreateDatetime());
		// Added only when the order lookup succeeded.
		if (lastOrderSubmit != null) {
			data.putSerializable("lastOrderSubmitVO", lastOrderSubmit);
		}
		CommonUtils.startActivityWithBundle(this, ElectronPreviewActivity.class, data);
	}

	/**
	 * A null or empty result shows the empty view and hides both the list and the confirm button;
	 * a non-empty result replaces the list contents in place and passes them to the adapter.
	 */
	private void showPrescriptions(List<PrescriptionResultVO> presResult) {
		if (presResult != null && presResult.size() > 0) {
			prescriptionList.clear();
			prescriptionList.addAll(presResult);
			prescriptionAdapter.setResults(prescriptionList);
			prescriptionAdapter.notifyDataSetChanged();
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_prescription_info);
		// Registered so that onEventMainThread receives ListStringHolder events.
		EventBus.getDefault().register(this);
		initViews();
	}


	/**
	 * Called on the main thread for each ListStringHolder posted; whatever its edit state, the
	 * screen finishes after the state is logged.
	 */
	public void onEventMainThread(ListStringHolder holder) {
		if (holder.getEditState() != null) {
			LogUtil.logDebug(holder.getEditState().toString());
		}
		supportFinishAfterTransition();
	}

	@Override
	public void onRefresh() {
		// Passes networkOnly as true, so the request gets false as its first flag, unlike the
		// initial load.
		loadData(true);
	}

}
