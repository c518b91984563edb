package com.fennotor.repository.db;

import com.fennotor.core.FennotorApp;

import app.dao.ReadingDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

/**
 * Room database shared through DatabaseProvider as one instance.
 */
public abstract class FennotorDatabase extends RoomDatabase {
  public abstract ReadingDao getDao();

  public static volatile FennotorDatabase instance;
  public static final DatabaseProvider provider = new DatabaseProvider();

  public static final class DatabaseProvider {
    public final FennotorDatabase getDatabase() {
      // The lock stops two threads from building two databases; a closed instance is rebuilt.
      synchronized (this) {
        FennotorDatabase database = FennotorDatabase.instance;
        if (database == null || !database.isOpen()) {
          RoomDatabase.Builder<FennotorDatabase> builder = Room.databaseBuilder(FennotorApp.instance, FennotorDatabase.class, "fennotor_database");
          // Allow destructive migrations. The downgrade call also sets requireMigration, so it
          // comes first and fallbackToDestructiveMigration clears requireMigration after it.
          builder.fallbackToDestructiveMigrationOnDowngrade();
          builder.fallbackToDestructiveMigration();
          database = builder.build();
          // Opened here, under the lock: Room opens a new database only on its first query, and
          // until then isOpen() is false, so another thread would build a second database on the
          // same file (whose writes then fail with "database is locked").
          database.getOpenHelper().getWritableDatabase();
          FennotorDatabase.instance = database;
        }
        return database;
      }
    }
  }

  /**
   * Empty specs; each migration class holds one of these.
   */
  public static final class Migration19To20Spec implements AutoMigrationSpec {
  }

  public static final class Migration24To25Spec implements AutoMigrationSpec {
  }

  public static final class Migration25To26Spec implements AutoMigrationSpec {
  }

  public static final class Migration26To27Spec implements AutoMigrationSpec {
  }

  public static final class Migration27To28Spec implements AutoMigrationSpec {
  }

  public static final class Migration29To30Spec implements AutoMigrationSpec {
  }
}
