/*
 * Declares reads of a part's questions and of the passage that belongs to a part id.
 */
package com.solnovel.app.db;

import com.solnovel.app.model.TPPassage;
import com.solnovel.app.model.TPQuestion;

import java.util.List;

public interface ITPODAO {
  /** Ordered by question number. */
  List<TPQuestion> getTPQuestionListByPartNum(int tpoNum, String moudle, int partNum);

  /** The passage of the part whose id is pid, or null. */
  TPPassage getTPPassageByPid(int pid);
}
