/*
 * Shows the home tab: it binds the header, tiles, grid and bottom banner, and routes each tap to
 * its activity. The header shows an exam countdown from the "test_time" preference. The countdown
 * is recomputed on creation, each time the tab becomes visible, and after PersonalDataActivity
 * returns result code 101 with a changed time. The message icon is refreshed in onResume from the
 * "new_message" preference. A first-run highlight over the TPO tile shows until it is dismissed
 * once, and a blank banner link falls back to asking the registered page listener to switch pages.
 */
package com.solnovel.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnovel.app.common.Data;
import com.solnovel.app.common.ExceptionUtil;
import com.solnovel.app.common.PreferenceUtils;
import com.solnovel.app.common.StringUtils;
import com.solnovel.app.ui.ExtractDataActivity;
import com.solnovel.app.ui.MessageActivity;
import com.solnovel.app.ui.MessageDetailsActivity;
import com.solnovel.app.ui.MoreFunctionActivity;
import com.solnovel.app.ui.NewWordsActivity;
import com.solnovel.app.ui.PersonalDataActivity;
import com.solnovel.app.ui.QuestionsToPracticeActivity;
import com.solnovel.app.ui.SubjectWordActivity;
import com.solnovel.app.ui.TPOActivity;
import com.solnovel.app.ui.TPOListeningActivity;
import com.solnovel.app.ui.TeachingMaterialDetailsActivity;
import com.solnovel.app.ui.WrongTopicBookActivity;
import com.solnovel.app.ui.adapter.MyGridAdapter;
import com.solnovel.app.view.HighLightGuideView;
import com.solnovel.app.view.ImageButtonTabHome;
import com.solnovel.app.view.MyGridView;
import com.solnovel.piketuofu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainTabFragment extends BaseFragment implements View.OnClickListener{
    /**
     * The pattern must match the one passed to StringUtils.dateDiff.
     */
    private SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private TextView tv_title;
    private ImageView iv_message;
    private ImageButtonTabHome imgTPO,imgQuestion_practice,imgshengciben,imgWrong_text;
    private LinearLayout ll_jijing,Extract_data;

    private LinearLayout bottom_banner;
    private TextView tv_bottom_banner;

    private int[] images=new int[]{R.drawable.bg_night1, R.drawable.bg_night2};

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_tab_home, container, false);
        tv_title = rootView.findViewById(R.id.tv_main_title);
        iv_message = rootView.findViewById(R.id.iv_main_message);
        imgTPO = rootView.findViewById(R.id.imgTPO);
        ll_jijing = rootView.findViewById(R.id.ll_jijing);
        Extract_data = rootView.findViewById(R.id.Extract_data);
        imgshengciben = rootView.findViewById(R.id.imgshengciben);
        imgQuestion_practice = rootView.findViewById(R.id.imgQuestion_practice);
        imgWrong_text = rootView.findViewById(R.id.imgWrong_text);
        bottom_banner = rootView.findViewById(R.id.bottom_banner);
        tv_bottom_banner = rootView.findViewById(R.id.tv_bottom_banner);
        // Banner text comes from the version data in the Data singleton; when it is blank, the
        // text from the layout stays.
        String banner = Data.getInstance().getVersion().getBanner();
        if (!StringUtils.isBlank(banner)) {
            tv_bottom_banner.setText(banner);
        }

        getArguments().getInt("titlebg");

        // The empty-string default means no stored time, which showExamTime treats as unset.
        showExamTime(PreferenceUtils.getPrefString(mActivity,"test_time",""));

        // The four home tiles get white text here and their own selector icons below.
        imgTPO.setTextColor(ContextCompat.getColor(getActivity(), com.just.agentweb.R.color.white));
        MyGridView gridview = rootView.findViewById(R.id.gridview);
        MyGridAdapter adapter = new MyGridAdapter(getActivity(), 0);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {

                // Grid positions map to fixed targets, so the adapter's item order must match.
                // Positions 1, 2 and 4 open teaching-material catalogs 0, 3 and 5, and any
                // position past 5 does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), TPOListeningActivity.class));
                        break;
                    case 1:
                        toTeachingMaterialDetailsActivityByCatalog(0);
                        break;
                    case 2:
                        toTeachingMaterialDetailsActivityByCatalog(3);
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), SubjectWordActivity.class));
                        break;
                    case 4:
                        toTeachingMaterialDetailsActivityByCatalog(5);
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), MoreFunctionActivity.class));
                        break;
                }
            }
        });

        imgQuestion_practice.setTextColor(ContextCompat.getColor(getActivity(), com.just.agentweb.R.color.white));
        imgWrong_text.setTextColor(ContextCompat.getColor(getActivity(), com.just.agentweb.R.color.white));
        imgshengciben.setTextColor(ContextCompat.getColor(getActivity(), com.just.agentweb.R.color.white));

        imgTPO.setImgResource(R.drawable.icon_tpo_selector);
        imgQuestion_practice.setImgResource(R.drawable.icon_practice_question_selector);
        imgshengciben.setImgResource(R.drawable.icon_dict_selector);
        imgWrong_text.setImgResource(R.drawable.icon_wrong_text_selector);

        tv_title.setOnClickListener(this);
        imgTPO.setOnClickListener(this);
        ll_jijing.setOnClickListener(this);
        Extract_data.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        bottom_banner.setOnClickListener(this);
        imgshengciben.setOnClickListener(this);
        imgQuestion_practice.setOnClickListener(this);
        imgWrong_text.setOnClickListener(this);
        // The flag defaults to true, so the guide shows on first run. The dismiss listener writes
        // false, so the guide shows again on each creation until it has been dismissed once.
        if (PreferenceUtils.getPrefBoolean(getContext(), "is_firstmain", true)) {
            HighLightGuideView.builder(mActivity)
                    .addHighLightGuidView(imgTPO.getImageView(), R.drawable.home_page)
                    .setHighLightStyle(1)
                    .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            PreferenceUtils.setPrefBoolean(mActivity, "is_firstmain", false);
                        }
                    })
                    .show();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recomputes the countdown from the stored time and the current date each time the tab is
        // shown. The catch keeps a call made before initBaseView has bound tv_title from crashing.
        if (isVisibleToUser) {
            try {
                showExamTime(PreferenceUtils.getPrefString(getActivity(),"test_time",""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }


    public void showExamTime(String examTime){
        // Logs the time held in the user bean, which may differ from the examTime argument used
        // below.
        Log.i("TAGG","当前日期=="+Data.getInstance().getUserBean().getExamTime());
        if (StringUtils.isBlank(examTime)){
            //考试时间为空
            tv_title.setText("快设置你的考试时间吧");
        }else {
            //考试时间不为空
            long dateDiff=StringUtils.dateDiff(sd.format(new Date(System.currentTimeMillis())),examTime,"yyyy-MM-dd");
            // dateDiff compares today, formatted with sd, to examTime. 0 means the exam is today,
            // a negative value means it has passed, and a positive value is shown as days left: 3
            // gives "距<examTime>的考试还有3天".
            if (dateDiff == 0){
                tv_title.setText("您今天考试");
            }else if (dateDiff <= -1){
                tv_title.setText("快设置你下次的考试时间吧");
            }else {
                tv_title.setText("距"+ examTime +"的考试还有"+dateDiff+"天");
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_title:
                Intent intent = new Intent(getContext(), PersonalDataActivity.class);
                intent.putExtra("from",2);
                // Request code 101; onActivityResult checks the result code for 101, not this
                // request code.
                startActivityForResult(intent, 101);
                break;
            case R.id.imgTPO:
                // Any exception from starting TPOActivity goes to ExceptionUtil.handleException,
                // with a tag naming this handler, instead of propagating.
                try {
                    startActivity(new Intent(getContext(), TPOActivity.class));
                }catch (Exception e){
                    ExceptionUtil.handleException(e,"MainTabFragment##imgTPOs");
                }
                break;
            case R.id.ll_jijing:
                startActivity(new Intent(getContext(), SubjectWordActivity.class));
                break;
            case R.id.Extract_data:
                startActivity(new Intent(getContext(), ExtractDataActivity.class));
                break;
            case R.id.iv_main_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.imgshengciben:
                startActivity(new Intent(getContext(), NewWordsActivity.class));
                break;
            case R.id.imgQuestion_practice:
                startActivity(new Intent(getContext(), QuestionsToPracticeActivity.class));
                break;
            case R.id.imgWrong_text:
                startActivity(new Intent(getContext(), WrongTopicBookActivity.class));
                break;
            case R.id.bottom_banner:

                // A null or blank link switches pages through pageChangeListener if one was
                // registered; otherwise the link opens in MessageDetailsActivity with "from" set
                // to -2.
                String bannerUrl = Data.getInstance().getVersion().getBannerUrl();
                if (bannerUrl == null || StringUtils.isBlank(bannerUrl)) {
                    if (pageChangeListener != null) {
                        this.pageChangeListener.pageChange(1);
                    }
                } else {
                    Intent detailsIntent = new Intent(getContext(), MessageDetailsActivity.class);
                    detailsIntent.putExtra("from", -2);
                    detailsIntent.putExtra("url", bannerUrl);
                    startActivity(detailsIntent);
                }
                break;
        }
    }

    /**
     * The catalog number is passed as the "catalog" extra; the grid uses 0, 3 and 5.
     */
    public void toTeachingMaterialDetailsActivityByCatalog(int catalog){
        Intent intent = new Intent(getContext(), TeachingMaterialDetailsActivity.class);
        intent.putExtra("catalog",catalog);
        startActivity(intent);

    }

    /**
     * Set from outside through setPageChangeListener and null until then, which the banner click
     * checks before calling it.
     */
    private SettingFragment.NightMode pageChangeListener = null;
    public void setPageChangeListener(SettingFragment.NightMode listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on every resume so the icon follows the flag each time the tab returns to the
        // foreground.
        if (PreferenceUtils.getPrefBoolean(getActivity(), "new_message",false)){
            iv_message.setImageResource(R.drawable.new_message);
        }else {
            iv_message.setImageResource(R.drawable.message_n);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches result code 101 whatever the request was. The data intent must then carry
        // extras, and the title is redrawn only when isChangeTitle is true.
        if (resultCode == 101) {//101:个人信息
            boolean flagtitle = data.getExtras().getBoolean("isChangeTitle");
            String newExamTime = data.getExtras().getString("examTime");
            if (flagtitle) {
                showExamTime(newExamTime);
            }
        }
    }
}
