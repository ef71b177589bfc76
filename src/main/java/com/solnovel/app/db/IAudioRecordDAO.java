/*
 * Declares the reads and writes of user_audioRecord rows, selected mostly by tpo number and
 * question number, with status as an extra filter for some reads.
 */
package com.solnovel.app.db;

import com.solnovel.app.model.RecordDetail;

import java.util.List;

/**
 * 音频记录DAO
 */
public interface IAudioRecordDAO {
  void insertRecordDetail(RecordDetail recordDetail);

  void updateRecordDetail(RecordDetail recordDetail);

  void deteleRecordDetail(String recordAddress, int tpoNum, int questionNum);

  List<RecordDetail> getRecordDetailList(int tpoNum, int questionNum);

  List<RecordDetail> getRecordDetailListByStatus(int status, int tpoNum, int questionNum);

  int getCountWithStatus(int tpoNum, int questionNum);

  List<RecordDetail> getRecordDetailByStatus(int status);
}
