/*
 * Declares lookup of one TPO part by tpo number, module and part number.
 */
package com.solnovel.app.db;

import com.solnovel.app.model.ListeningPart;

public interface IPartDAO {
  /** The part, or null. */
  ListeningPart getListeningPartByPartNum(int tpoNum, String moudle, int partNum);
}
