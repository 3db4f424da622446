/*
 * Shows one outpatient visit passed in as a parcelable extra and lists the prescriptions for its
 * register order. onCreate binds the views, then showDetail reads the visit and fills the text
 * fields, closing the screen if the extra is missing. Only when a visit exists does
 * loadPrescriptions fetch the list. The JSON reply is parsed on an RxJava io thread, each item is
 * wrapped in a SelectBean, and the result is handed to a new PatientDetailAdapter on the main
 * thread. The subscription goes into the disposables container, which the adapter also receives.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PatientManageBean;
import com.lannorix.tcmmgr.bean.PatientPrescriptionBean;
import com.lannorix.tcmmgr.bean.SelectBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.workroom.adapter.PatientDetailAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ToastUtil;

import callback.ErrorCallback;
import callback.JsonArrayCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import io.reactivex.functions.Consumer;

public class PatientDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_patient_d_store)
    TextView tvStore;
    @BindView(R.id.tv_patient_d_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_patient_d_present)
    TextView tvPresent;
    @BindView(R.id.tv_patient_d_past)
    TextView tvPast;
    @BindView(R.id.tv_patient_d_physical)
    TextView tvPhysical;
    @BindView(R.id.tv_patient_d_diagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.rv_patient_d_pre)
    RecyclerView rvPre;

    /**
     * Set by showDetail from the bean extra; loadPrescriptions reads its register order id, so it
     * has to be non-null before that call.
     */
    PatientManageBean.DetailBean detail;

    /**
     * Created anew each time prescriptions arrive, and left null when the list comes back empty.
     */
    PatientDetailAdapter adapter;

    /**
     * Returns silently when no token is stored. A network failure shows one toast; a parse failure
     * inside the observable reaches the error consumer and shows a different toast.
     */
    private void loadPrescriptions() {
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        RequestParams params = new TokenRequestParams(this);
        params.put("registerOrderId", detail.getRegisterOrderId());
        ApiRequestHelper.startJsonArrayRequest(this, false, params , ApiUrls.PATIENT_GET_PRESCRIPTION_LIST_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(final JSONArray jsonArray) {
                // Parsing runs on Schedulers.io and the result is delivered on the main thread,
                // because accept touches the recycler view.
                Disposable disposable = Observable.create(new ObservableOnSubscribe<List<SelectBean<PatientPrescriptionBean>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<SelectBean<PatientPrescriptionBean>>> emitter) throws Exception {
                        List<PatientPrescriptionBean> beanList = GsonUtils.getGson().fromJson(jsonArray.toString(), new TypeToken<List<PatientPrescriptionBean>>() {
                        }.getType());
                        // A null or empty list completes without emitting, so accept never runs
                        // and the recycler view gets no layout manager and no adapter.
                        if (beanList == null || beanList.isEmpty()) {
                            emitter.onComplete();
                            return;
                        }

                        List<SelectBean<PatientPrescriptionBean>> beans = new ArrayList<>();
                        for (PatientPrescriptionBean bean : beanList) {
                            // Each prescription is wrapped in its own SelectBean holder, and the
                            // order of the reply is kept.
                            SelectBean<PatientPrescriptionBean> selectBean = new SelectBean<>();
                            selectBean.setItem(bean);
                            beans.add(selectBean);
                        }
                        emitter.onNext(beans);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<SelectBean<PatientPrescriptionBean>>>() {
                            @Override
                            public void accept(List<SelectBean<PatientPrescriptionBean>> beans) throws Exception {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(PatientDetailActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                rvPre.setLayoutManager(layoutManager);
                                adapter = new PatientDetailAdapter(disposables, beans);
                                rvPre.setAdapter(adapter);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showShortToast("数据加载失败");
                            }
                        });

                // Adding the subscription to disposables lets it be cancelled together with
                // everything else in that container.
                disposables.add(disposable);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                ToastUtil.showShortToast("网络错误，请检查网络链接");
            }
        });
    }

    private void initData() {
        initToolbar();
        showDetail();
        // showDetail has already called finish in this case, but finish does not end this method,
        // so this return keeps loadPrescriptions from reading a null detail.
        if (detail == null) {
            return;
        }
        loadPrescriptions();
    }

    private void showDetail() {
        Intent intent = getIntent();
        detail = intent.getParcelableExtra("bean");
        if (detail == null) {
            finish();
            return;
        }

        // Joins date, day type name and store name with single spaces; any getter that returns
        // null shows up as the text "null".
        tvStore.setText(String.format("%s %s %s",
                detail.getRegisterDate(),
                detail.getDayTypeName(),
                detail.getStoreName()));

        tvComplaint.setText(detail.getPatientDescription());
        tvDiagnosis.setText(detail.getDoctorDiagnosis());
        tvPast.setText(detail.getPastSituation());
        tvPresent.setText(detail.getCurrentSituation());
        tvPhysical.setText(detail.getDoctorPalpation());
    }

    /**
     * 初始化工具栏
     */
    private void initToolbar() {
        toolbar.setTitle("门诊详情");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);
        // Views must be bound before initData, which writes into them.
        ButterKnife.bind(this);
        initData();
    }
}
