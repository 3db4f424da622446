/*
 * A display row for a weekly schedule. setTimeData shows a slot's address name, tags and restyles
 * that slot's TextView, appends the view to a list the caller supplies, and keeps the caller's
 * object itself. A click on a filled slot passes the view, the object, its dayType and the row's
 * weekDay to an OnTimeItemClickListener. Clicks on empty slots are dropped. reset clears the texts
 * and the objects.
 */
package com.lannorix.tcmmgr.widget.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorVisitTimeItemRequestVO;

import java.util.List;

public class DiagnoseTimeWeekDayView2 extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private TextView weekDayText;
    private TextView amText;
    private TextView pmText;
    private TextView nightText;
    private int weekDay;
    private OnTimeItemClickListener listener;
    private DoctorVisitTimeItemRequestVO amVO;
    private DoctorVisitTimeItemRequestVO pmVO;
    private DoctorVisitTimeItemRequestVO nightVO;

    /**
     * Concatenates weekType then dayType as text, so weekType 3 with dayType 2 gives "32". The
     * leading empty string makes this string concatenation rather than int addition.
     */
    private String buildTag(int dayType, int weekType) {
        return "" + weekType + "" + dayType;
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.diagnose_time_item2, this, true);
        amText = findViewById(R.id.am);
        pmText = findViewById(R.id.pm);
        nightText = findViewById(R.id.night);
        weekDayText = findViewById(R.id.week_day);

        amText.setOnClickListener(this);
        pmText.setOnClickListener(this);
        nightText.setOnClickListener(this);

    }


    /**
     * The listener's last argument is the row's weekDay field.
     */
    private void notifyItemClick(View view, DoctorVisitTimeItemRequestVO itemRequestVO, int dayType, int weekType) {
        if (listener != null) {
            listener.onItemClick(view, itemRequestVO, dayType, weekDay);
        }
    }

    private void setItemBackground(View view, int drawableResId) {
        view.setBackgroundResource(drawableResId);
    }

    /**
     * Clears texts and objects but keeps each TextView's tag and background from setTimeData.
     * Views already added to a caller's list stay in it.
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
     * A slot never filled, or emptied by reset, sends no callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.am) {
            if (amVO != null) {
                notifyItemClick(v, amVO, 1, weekDay);
            }
        } else if (v.getId() == R.id.pm) {
            if (pmVO != null) {
                notifyItemClick(v, pmVO, 2, weekDay);
            }
        } else if (v.getId() == R.id.night) {
            if (nightVO != null) {
                notifyItemClick(v, nightVO, 3, weekDay);
            }
        }
    }

    /**
     * Stores weekDay for click callbacks and labels the row from 1 to 7. Other values change
     * weekDay but not the label.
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

    public void setDiagnoseTimeWeekDayViewClickListener(OnTimeItemClickListener listener) {
        this.listener = listener;
    }

    public DiagnoseTimeWeekDayView2(Context context) {
        this(context, null);
    }

    public DiagnoseTimeWeekDayView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors end here, so inflation and the click wiring always happen.
     */
    public DiagnoseTimeWeekDayView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Keeps vo itself, not a copy, so the listener later receives the caller's own object. Each
     * call appends a view to addressViewList, so filling the same slot twice adds that TextView
     * twice. A dayType outside 1 to 3 does nothing, not even the append.
     */
    public void setTimeData(DoctorVisitTimeItemRequestVO vo, List<TextView> addressViewList) {
        if (vo.getDayType() == 1) {
            amText.setText(vo.getAddressName());
            amText.setTag(buildTag(vo.getDayType(), vo.getWeekType()));
            setItemBackground(amText, R.drawable.diagnose_address_item);
            addressViewList.add(amText);
            amVO = vo;
        } else if (vo.getDayType() == 2) {
            pmText.setText(vo.getAddressName());
            pmText.setTag(buildTag(vo.getDayType(), vo.getWeekType()));
            setItemBackground(pmText, R.drawable.diagnose_address_item);
            addressViewList.add(pmText);
            pmVO = vo;
        } else if (vo.getDayType() == 3) {
            nightText.setText(vo.getAddressName());
            nightText.setTag(buildTag(vo.getDayType(), vo.getWeekType()));
            setItemBackground(nightText, R.drawable.diagnose_address_item);
            addressViewList.add(nightText);
            nightVO = vo;
        }
    }

    /**
     * dayType is 1, 2 or 3, and weekType carries the row's weekDay.
     */
    public interface OnTimeItemClickListener {
        public void onItemClick(View view, DoctorVisitTimeItemRequestVO itemRequestVO, int dayType, int weekType);
    }
}
