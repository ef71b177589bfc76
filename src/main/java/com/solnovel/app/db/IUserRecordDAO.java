/*
 * Declares counts and lookups over user_record wrong-question rows, filtered by type, module and
 * status, and by qType for passage counts.
 */
package com.solnovel.app.db;

import com.solnovel.app.model.WrongQuestion;

import java.util.List;

/**
 * 错题记录DAO
 */
public interface IUserRecordDAO {
  /**
   * Counts single records, unlike getArticleNumber, which counts passages.
   */
  int getTotalCountByStatus(int type, String moudle, int status);

  /** Number of distinct passages (tpo and part) holding such records. */
  int getArticleNumber(int status, int type, int qType, String moudle);

  /** Ordered by tpo, then part. */
  List<WrongQuestion> getWrongQuestionListByMoudle(int type, int status, String moudle);

  /** The record of one question, or null. */
  WrongQuestion getWrongQuestion(int type, int tpoNum, String moudle, int partNum, int questionNum);
}
