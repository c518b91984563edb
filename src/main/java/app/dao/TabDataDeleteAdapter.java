/*
 * Room adapter that deletes the DbTabData row for a given Progress object, matched by its id.
 */
package app.dao;

import app.db.entity.Progress;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabDataDeleteAdapter extends EntityDeletionOrUpdateAdapter<Progress> {
   public TabDataDeleteAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `DbTabData` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Progress value) {
      // id is a primitive, so a key is always bound and no null case arises.
      statement.bindLong(1, value.id);
   }
}
