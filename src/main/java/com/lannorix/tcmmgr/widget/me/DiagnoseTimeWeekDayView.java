/*
 * One row of a weekly visit schedule: a weekday label and three slots, am, pm and night, coded as
 * dayType 1, 2 and 3. Each slot holds a DoctorVisitTimeItemRequestVO that setAddress or
 * setTimeData fills and reset drops. A slot counts as chosen only while its addressId is
 * non-empty. A click on a slot reports that slot's current addressId, its dayType and the row's
 * weekDay to an OnAddressClickListener. getList and getParam collect the chosen slots in am, pm,
 * night order, as objects or as one string.
 */
package com.lannorix.tcmmgr.widget.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DiagnoseAddressVO;
import com.lannorix.tcmmgr.bean.DoctorVisitTimeItemRequestVO;
import com.lannorix.tcmmgr.bean.DoctorVisitTimeRequestVO;
import com.lannorix.tcmmgr.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseTimeWeekDayView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private TextView weekDayText;
    private TextView amText;
    private TextView pmText;
    private TextView nightText;
    private int weekDay;
    private OnAddressClickListener listener;
    private DoctorVisitTimeItemRequestVO amVO;
    private DoctorVisitTimeItemRequestVO pmVO;
    private DoctorVisitTimeItemRequestVO nightVO;

    private void initView() {
        // attachToRoot true adds the row layout as a child of this view, so the findViewById calls
        // below find its parts.
        LayoutInflater.from(context).inflate(R.layout.diagnose_time_item, this, true);
        amText = findViewById(R.id.am);
        pmText = findViewById(R.id.pm);
        nightText = findViewById(R.id.night);
        weekDayText = findViewById(R.id.week_day);

        amText.setOnClickListener(this);
        pmText.setOnClickListener(this);
        nightText.setOnClickListener(this);

    }

    /**
     * With a non-empty addressId the slot copies the name and id and records dayType and weekType.
     * Otherwise only the id is set to null. The old name, dayType and weekType stay in the object,
     * and getList and getParam skip it because they test the id.
     */
    private void bindItem(TextView textView, DoctorVisitTimeItemRequestVO itemRequestVO, DiagnoseAddressVO vo, int dayType, int weekType) {
        if (StringUtils.isNotEmpty(vo.getAddressId())) {
            itemRequestVO.setAddressName(vo.getName());
            itemRequestVO.setAddressId(vo.getAddressId());
            itemRequestVO.setDayType(dayType);
            itemRequestVO.setWeekType(weekType);
            textView.setText(vo.getName());
        } else {
            itemRequestVO.setAddressId(null);
            textView.setText("");
        }
    }

    /**
     * Drops the slot objects rather than clearing them, so the next setAddress creates fresh ones.
     * Objects returned earlier by getList keep their old values.
     */
    public void reset() {
        amText.setText("");
        pmText.setText("");
        nightText.setText("");
        amVO = null;
        pmVO = null;
        nightVO = null;
    }

    /**
     * weekType comes from the caller, not from the weekDay stored by setAddressVOList, and any
     * dayType other than 1, 2 or 3 is ignored. Example: setAddress(vo, 2, 5) with a non-empty id
     * creates pmVO if needed, stores the id and name with dayType 2 and weekType 5, and shows the
     * name in pmText.
     */
    public void setAddress(DiagnoseAddressVO vo, int dayType, int weekType) {
        if (dayType == 1) {
            if (amVO == null) {
                amVO = new DoctorVisitTimeItemRequestVO();
            }

            bindItem(amText, amVO, vo, dayType, weekType);

        } else if (dayType == 2) {
            if (pmVO == null) {
                pmVO = new DoctorVisitTimeItemRequestVO();
            }

            bindItem(pmText, pmVO, vo, dayType, weekType);
        } else if (dayType == 3) {
            if (nightVO == null) {
                nightVO = new DoctorVisitTimeItemRequestVO();
            }

            bindItem(nightText, nightVO, vo, dayType, weekType);
        }
    }

    /**
     * Returns the slot objects themselves, not copies, so later setAddress calls change objects
     * already handed out. When no slot is chosen the list is empty.
     */
    public List<DoctorVisitTimeItemRequestVO> getList() {
        List<DoctorVisitTimeItemRequestVO> list = new ArrayList<>();
        if (amVO != null) {
            if (StringUtils.isNotEmpty(amVO.getAddressId())) {
                list.add(amVO);
            }
        }

        if (pmVO != null) {
            if (StringUtils.isNotEmpty(pmVO.getAddressId())) {
                list.add(pmVO);
            }
        }

        if (nightVO != null) {
            if (StringUtils.isNotEmpty(nightVO.getAddressId())) {
                list.add(nightVO);
            }
        }

        return list;
    }

    /**
     * Encodes each chosen slot as addressId-weekType-dayType and joins them with commas. For
     * example, id a in the morning and id b at night, both with weekType 3, give a-3-1,b-3-3. With
     * no slot chosen the result is an empty string.
     */
    public String getParam() {
        StringBuffer stb = new StringBuffer();
        // Typed as DoctorVisitTimeRequestVO, the supertype the item objects are added as.
        List<DoctorVisitTimeRequestVO> list = new ArrayList<>();

        if (amVO != null) {
            if (StringUtils.isNotEmpty(amVO.getAddressId())) {
                list.add(amVO);
            }
        }

        if (pmVO != null) {
            if (StringUtils.isNotEmpty(pmVO.getAddressId())) {
                list.add(pmVO);
            }
        }

        if (nightVO != null) {
            if (StringUtils.isNotEmpty(nightVO.getAddressId())) {
                list.add(nightVO);
            }
        }


        for (int i = 0; i < list.size(); i++) {
            DoctorVisitTimeRequestVO vo = list.get(i);
            stb.append(vo.getAddressId() + "-" + vo.getWeekType() + "-" + vo.getDayType());
            // Commas go only between entries, never after the last one.
            if (i != list.size() - 1) {
                stb.append(",");
            }
        }

        return stb.toString();
    }

    /**
     * addressId is null when the slot has no object yet or its id was cleared, and dayType stays 0
     * for any other view id. The listener is called for empty slots too. weekDay is the value
     * setAddressVOList last stored, or 0 if it was never called.
     */
    @Override
    public void onClick(View v) {
        String addressId = null;
        int dayType = 0;
        if (v.getId() == R.id.am) {
            dayType = 1;
            DoctorVisitTimeRequestVO vo = amVO;
            if (vo != null) {
                addressId = vo.getAddressId();
            }
        } else if (v.getId() == R.id.pm) {
            dayType = 2;
            DoctorVisitTimeRequestVO vo = pmVO;
            if (vo != null) {
                addressId = vo.getAddressId();
            }
        } else if (v.getId() == R.id.night) {
            dayType = 3;
            DoctorVisitTimeRequestVO vo = nightVO;
            if (vo != null) {
                addressId = vo.getAddressId();
            }
        } else {
            addressId = null;
        }

        if (listener != null) {
            listener.onAddressClick(addressId, dayType, weekDay);
        }
    }

    /**
     * Stores weekDay for onClick and sets the label, from 1 as Monday to 7 as Sunday. Any other
     * value still replaces weekDay but leaves the label text unchanged.
     */
    public void setAddressVOList(int weekDay) {
        this.weekDay = weekDay;
        if (weekDay == 1) {
            weekDayText.setText("周一");
        } else if (weekDay == 2) {
            weekDayText.setText("周二");
        } else if (weekDay == 3) {
            weekDayText.setText("周三");
        } else if (weekDay == 4) {
            weekDayText.setText("周四");
        } else if (weekDay == 5) {
            weekDayText.setText("周五");
        } else if (weekDay == 6) {
            weekDayText.setText("周六");
        } else if (weekDay == 7) {
            weekDayText.setText("周日");
        }
    }

    public void setListener(OnAddressClickListener listener) {
        this.listener = listener;
    }

    public DiagnoseTimeWeekDayView(Context context) {
        this(context, null);
    }

    public DiagnoseTimeWeekDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the views are inflated and the click listeners
     * attached whether the row comes from XML or from code.
     */
    public DiagnoseTimeWeekDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Unlike setAddress, this replaces the slot with a fresh copy of vo, so later edits to vo do
     * not reach this view. It copies the id even when empty: the name is still shown, but getList
     * and getParam skip the slot. A dayType outside 1 to 3 is ignored.
     */
    public void setTimeData(DoctorVisitTimeItemRequestVO vo) {
        if (vo.getDayType() == 1) {
            amText.setText(vo.getAddressName());
            amVO = new DoctorVisitTimeItemRequestVO();
            amVO.setWeekType(vo.getWeekType());
            amVO.setDayType(vo.getDayType());
            amVO.setAddressId(vo.getAddressId());
            amVO.setAddressName(vo.getAddressName());
        } else if (vo.getDayType() == 2) {
            pmText.setText(vo.getAddressName());
            pmVO = new DoctorVisitTimeItemRequestVO();
            pmVO.setWeekType(vo.getWeekType());
            pmVO.setDayType(vo.getDayType());
            pmVO.setAddressId(vo.getAddressId());
            pmVO.setAddressName(vo.getAddressName());
        } else if (vo.getDayType() == 3) {
            nightText.setText(vo.getAddressName());
            nightVO = new DoctorVisitTimeItemRequestVO();
            nightVO.setWeekType(vo.getWeekType());
            nightVO.setDayType(vo.getDayType());
            nightVO.setAddressId(vo.getAddressId());
            nightVO.setAddressName(vo.getAddressName());
        }
    }

    /**
     * Receives the clicked slot's addressId, possibly null, its dayType from 1 to 3 (0 for any
     * other view), and the row's weekDay.
     */
    public interface OnAddressClickListener {
        void onAddressClick(String addressId, int dayType, int weekDay);
    }
}
