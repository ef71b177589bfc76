/*
 * Builds the listening wrong-question book: a tile for questions already eliminated, then one tile
 * per entry of Constants.TOPICTYPE showing how many articles still hold wrong questions of that
 * type, with one-pixel dividers between them. Counts come from UserRecordDAO. They are set when
 * the view is built and refreshed in onResume, which finds the type tiles by their child position.
 * Tapping a type tile opens ListeningTypePracticeDetailsActivity, and the eliminated tile opens
 * EliminateWrongTopicActivity. wipeoutWrong gathers the parts that hold wrong questions, picks the
 * first part whose audio is all on disk, loads its questions into the CurrentTPO singleton and
 * starts ListeningTPOActivity in test mode.
 */
package com.solnovel.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solnovel.app.common.Constants;
import com.solnovel.app.common.Define;
import com.solnovel.app.common.FileUtils;
import com.solnovel.app.common.ListeningJsonUtil;
import com.solnovel.app.common.StringUtils;
import com.solnovel.app.common.ToastUtils;
import com.solnovel.app.db.IPartDAO;
import com.solnovel.app.db.ITPODAO;
import com.solnovel.app.db.IUserRecordDAO;
import com.solnovel.app.db.PartDAO;
import com.solnovel.app.db.TPODAO;
import com.solnovel.app.db.TPOScriptDAO;
import com.solnovel.app.db.UserRecordDAO;
import com.solnovel.app.model.CurrentTPO;
import com.solnovel.app.model.ListeningPart;
import com.solnovel.app.model.ListeningQuestionDetail;
import com.solnovel.app.model.ListeningTopic;
import com.solnovel.app.model.Part;
import com.solnovel.app.model.Question;
import com.solnovel.app.model.TPPassage;
import com.solnovel.app.model.TPQuestion;
import com.solnovel.app.model.WrongQuestion;
import com.solnovel.app.ui.EliminateWrongTopicActivity;
import com.solnovel.app.ui.ListeningTPOActivity;
import com.solnovel.app.ui.ListeningTypePracticeDetailsActivity;
import com.solnovel.app.view.WrongTopicBookButton;
import com.solnovel.piketuofu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListeningWrongTopicBookframe extends BaseFragment implements View.OnClickListener{
    /**
     * Tile for the eliminated count; it has its own anonymous click listener, not this fragment's
     * onClick.
     */
    private WrongTopicBookButton wtb_wrongset_practiced;
    /**
     * Holds a divider and a tile for each topic type, added in pairs by initView.
     */
    private LinearLayout wrongset_container;

    /**
     * Codes sent in the "Type" and "from" extras of the activities started from this fragment.
     */
    public static int FROM_LISTENINGWRONGQUESTION_Y = 35;
    public static int FROM_LISTENINGWRONGQUESTION_N = 36;

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrong_topic_book, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        IUserRecordDAO userRecordDAO = new UserRecordDAO(getActivity());
        // Same query that initView uses for the eliminated tile, rerun so the tile shows the
        // current count each time the fragment resumes.
        int countWrong = userRecordDAO.getTotalCountByStatus(0, "listening", 1);
        wtb_wrongset_practiced.setQuestionCount(countWrong + "题");
        for (int i = 0; i < Constants.TOPICTYPE.length; i++) {
            // initView adds a divider and then a tile for each type, so type i's tile sits at
            // child index 2i+1 (type 0 at 1, type 2 at 5); this holds only while no other view
            // sits before them in the container.
            WrongTopicBookButton wtb_wrongset = (WrongTopicBookButton) wrongset_container.getChildAt(i * 2 + 1);
            // Only the count with first argument 0 is refreshed here; the error rate set in
            // initView is not recomputed.
            wtb_wrongset.setQuestionCount(userRecordDAO.getArticleNumber(0, 0, i + 1, "listening") + "篇");
        }

    }

    private void initView(View view){
        IUserRecordDAO userRecordDAO = new UserRecordDAO(getActivity());
        int countWrong = userRecordDAO.getTotalCountByStatus(0, "listening", 1);


        //已消灭错题
        wtb_wrongset_practiced = view.findViewById(R.id.wtb_wrongset_practiced);
        // -1 here, while the type tiles get a percentage from 0 to 100.
        wtb_wrongset_practiced.setErrorRate(-1);
        wtb_wrongset_practiced.setQuestionType("已消灭错题");
        wtb_wrongset_practiced.setQuestionCount(countWrong + "题");
        wtb_wrongset_practiced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count read back from the tile is the one set from countWrong, so zero means
                // nothing has been eliminated yet.
                if(wtb_wrongset_practiced.getQuestionCount() == 0){
                    ToastUtils.showNOrmalToast(ListeningWrongTopicBookframe.this.mActivity,"没有已消灭的错题!");
                }else {
                    Intent intent = new Intent(ListeningWrongTopicBookframe.this.getContext(), EliminateWrongTopicActivity.class);
                    intent.putExtra("from",1);
                    startActivity(intent);
                }
            }
        });

        //错题标签
        wrongset_container = view.findViewById(R.id.ll_wrongset_container);
        // One params object is shared by all dividers; height 1 overrides WRAP_CONTENT and gives a
        // one-pixel line across the full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = 1;
        for (int i = 0; i < Constants.TOPICTYPE.length; i++) {
            View divider = new View(getActivity());
            divider.setLayoutParams(layoutParams);
            divider.setBackgroundResource(R.color.partingline);

            WrongTopicBookButton wtb_wrongset = new WrongTopicBookButton(getActivity(),null);
            wtb_wrongset.setQuestionType(Constants.TOPICTYPE[i]);
            wtb_wrongset.setBackgroundResource(R.drawable.rounded_corners);
            wtb_wrongset.setPadding(0, 10, 0, 10);
            wtb_wrongset.setOnClickListener(this);
            // The index is read back in onClick and sent as the "tpoNum" extra.
            wtb_wrongset.setTag(i);//题型下标
            // The DAO takes 1-based type numbers, so index i queries type i+1.
            int unAddWrongQuestionCount = userRecordDAO.getArticleNumber(0, 0, i + 1, "listening");
            int addWrongQuestionCount = userRecordDAO.getArticleNumber(1, 0,i + 1, "listening");
            wtb_wrongset.setQuestionCount(unAddWrongQuestionCount + "篇");

            // The error rate is the share of articles still counted with first argument 0, as an
            // integer percent: 3 and 1 give 3*100/4 = 75. The zero check avoids dividing by zero
            // when the type has no articles.
            int all = unAddWrongQuestionCount + addWrongQuestionCount;
            if (all == 0){
                wtb_wrongset.setErrorRate(0);
            }else {
                wtb_wrongset.setErrorRate(unAddWrongQuestionCount * 100/all);
            }

            wrongset_container.addView(divider);
            wrongset_container.addView(wtb_wrongset);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        // Only the type tiles use this listener, and each carries an Integer tag, so the unboxing
        // cast holds.
        int i = (int) v.getTag();
        WrongTopicBookButton item = (WrongTopicBookButton) v;
        toListeningTypePracticeDetailsActivity(item,i);
    }

    public void toListeningTypePracticeDetailsActivity(WrongTopicBookButton item,int i) {
        //条件判断--如果可复习错误数为0--弹出Toast
        if (item.getQuestionCount() == 0){
            Toast.makeText(getActivity(), "还没有该类型的错题哦!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), ListeningTypePracticeDetailsActivity.class);
        // The type index travels under the key "tpoNum", and FROM_LISTENINGWRONGQUESTION_N goes
        // under "Type".
        intent.putExtra("tpoNum",i);
        intent.putExtra("Type",FROM_LISTENINGWRONGQUESTION_N);
        startActivity(intent);
    }

    public void wipeoutWrong() {
        IUserRecordDAO userRecordDAO = new UserRecordDAO(mActivity);
        // Status argument 0 here, where the tile counts use 1; if no rows match, the method ends
        // with a toast before any part is loaded.
        int count = userRecordDAO.getTotalCountByStatus(0, "listening", 0);
        if (count == 0) {
            ToastUtils.showNOrmalToast(mActivity, "没有错题");
            return;
        }

        IPartDAO partDAO = new PartDAO(getContext());
        ITPODAO tpoDAO = new TPODAO(mActivity);

        List<WrongQuestion> wrongQuestionList = userRecordDAO.getWrongQuestionListByMoudle(0, 0,"listening");//listening
        Part part = null;
        TPPassage tpPassage = null;
        List<ListeningPart> listeningParts = new ArrayList<>();
        int tpoNum = 0;
        int partNum = 0;
        // Collapses runs of wrong questions from the same TPO and part into one ListeningPart, so
        // only adjacent duplicates merge: parts (1,2),(1,2),(1,3) give two entries, but
        // (1,2),(1,3),(1,2) give three.
        for (WrongQuestion wrongQuestion : wrongQuestionList) {
            if (tpoNum != wrongQuestion.getTponumber() || partNum != wrongQuestion.getPartNum()) {
                listeningParts.add(partDAO.getListeningPartByPartNum(wrongQuestion.getTponumber(), wrongQuestion.getMoudle(), wrongQuestion.getPartNum()));
                tpoNum = wrongQuestion.getTponumber();
                partNum = wrongQuestion.getPartNum();
            }
        }

        int missingMainMp3Count = 0;
        // Walks the parts in order and launches the first one that passes both audio checks; the
        // return after startActivity means at most one part is opened per call.
        for (ListeningPart listeningPart : listeningParts) {
            // The part's main recording must exist under the base speaking path; each miss is
            // counted for the toast at the end.
            if (!FileUtils.checkFileExist(Define.getBaseTpoSpeakFilePath(), listeningPart.getMp3())) {
                missingMainMp3Count ++;
                continue;
            }
            // Reset for each part so questions and the passage from a skipped part never carry
            // over.
            part = null;
            tpPassage = null;
            List<String> mp3s = new ArrayList<>();

            List<TPQuestion> tpQuestionList = tpoDAO.getTPQuestionListByPartNum(listeningPart.getTponumber(), listeningPart.getMoudle(), listeningPart.getPartNum());
            // 序号只计入未消灭的错题
            int seq = 1;
            // Keeps only questions whose wrong record has status 0. Questions with another status
            // or no record are skipped and use no sequence number, so wrong questions 2 and 4 of a
            // part get seq 1 and 2.
            for (TPQuestion tpQuestion : tpQuestionList) {
                WrongQuestion wrongQuestion = userRecordDAO.getWrongQuestion(0, tpQuestion.getTpoNum(),  tpQuestion.getMoudle(), tpQuestion.getPartNum(), tpQuestion.getQuestionNum());//listening
                if (wrongQuestion == null || wrongQuestion.getStatus() != 0) {
                    continue;
                }
                // The first kept question creates the Part and loads the passage by its pid; every
                // later question of the part shares that passage's topic.
                if (part == null) {
                    part = new Part();
                    tpPassage = tpoDAO.getTPPassageByPid(tpQuestion.getPid());
                    part.setPartNum(tpQuestion.getPartNum());
                }

                ListeningJsonUtil listeningJsonUtil = new ListeningJsonUtil();
                ListeningQuestionDetail listeningQuestionDetail = listeningJsonUtil.parserJson(tpQuestion.getDetail());
                listeningQuestionDetail.setQuestionType(tpQuestion.getType());
                listeningQuestionDetail.setqType(tpQuestion.getqType() + "");
                listeningQuestionDetail.setqNum(tpQuestion.getQuestionNum());
                listeningQuestionDetail.setSeqNum(seq++);
                listeningQuestionDetail.setTopic(tpPassage.getListeningTopic());
                listeningQuestionDetail.setPartNum(tpQuestion.getPartNum());
                listeningQuestionDetail.setTpoNum(tpQuestion.getTpoNum());
                part.getQuestions().add(listeningQuestionDetail);
            }

            // The part recording, taken from the shared topic, is the first entry in the list of
            // clips to check.
            mp3s.add(((ListeningTopic)part.getQuestions().get(0).getTopic()).getPartMp3());

            // Only "relisten" questions add clips: the intro when it is not blank, then the
            // question audio.
            for (Question question : part.getQuestions()) {
                if (question.getQuestionType().equals("relisten")) {
                    ListeningQuestionDetail listeningQuestionDetail = (ListeningQuestionDetail) question;
                    if (!StringUtils.isBlank(listeningQuestionDetail.getIntroMp3())) {
                        mp3s.add(listeningQuestionDetail.getIntroMp3());
                    }
                    mp3s.add(listeningQuestionDetail.getQuestionMp3());
                }
            }

            int missingMp3Count = 0;
            for (String mp3 : mp3s) {
                if (!FileUtils.checkFileExistFromPiketuofu(mp3)) {
                    missingMp3Count ++;
                }
            }

            // Any missing clip skips the part. These skips are not counted in missingMainMp3Count, so
            // no toast appears if every part fails only here.
            if (missingMp3Count != 0) {
                continue;
            }

            // CurrentTPO is shared singleton state; the module, part number and question map are
            // set before the activity is started.
            CurrentTPO.getInstance().currentMoudle = "listening";
            CurrentTPO.getInstance().currentPartNum = listeningPart.getPartNum();
            if (part != null) {
                ListeningTopic listeningTopic = (ListeningTopic) part.getQuestions().get(0).getTopic();
                // The transcript is fetched only when the topic lacks it, and it is set on the
                // shared topic object, so every question in the part sees it.
                if (listeningTopic.getPartScript() == null) {
                    TPOScriptDAO tpoScriptDAO = new TPOScriptDAO(mActivity);
                    listeningTopic.setPartScript(tpoScriptDAO.getListeningPartScript(listeningPart.getTponumber(), listeningPart.getPartNum()));
                }
            }
            CurrentTPO.getInstance().tempQuestionMap.put("listening", part.getQuestions());
            Intent intent = new Intent(getContext(), ListeningTPOActivity.class);
            intent.putExtra("mode","test");
            intent.putExtra("position",0);
            intent.putExtra("status",17);
            intent.putExtra("from",FROM_LISTENINGWRONGQUESTION_N);
            // The same list is also placed in tempQuestionMap above; the cast requires the list
            // returned by getQuestions to be Serializable.
            intent.putExtra("questionList", (Serializable) part.getQuestions());
            startActivity(intent);
            return;
        }

        // The toast shows only when every part failed the main-recording check; an empty part list
        // also matches, since 0 equals 0.
        if (missingMainMp3Count == listeningParts.size()) {
            ToastUtils.showNOrmalToast(mActivity, "错题的音频文件未下载");
            return;
        }

    }
}
