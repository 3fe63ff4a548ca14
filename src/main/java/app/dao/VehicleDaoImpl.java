/*
 * Implements VehicleDao on a Room database with SQL against Vehicle_table and its thirteen
 * columns. Two insertion adapters bind the same thirteen values in the same order and differ only
 * in the conflict clause, REPLACE or ABORT; insertAll uses the ABORT one. getAll maps each cursor
 * row into a Vehicle, while insertAll and deleteById run their writes inside a transaction on the
 * same database. The delete statement is compiled once and borrowed per call through acquire and
 * release.
 */
package app.dao;

import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import renritor.app.rtovehicalinfo.database.Vehicle;

@SuppressWarnings("unchecked")
public class VehicleDaoImpl implements VehicleDao {
  /**
   * Every statement and query here runs on this database, and both write methods begin and end
   * their transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * With OR REPLACE, a row that clashes with an existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVehicle;

  private final EntityInsertionAdapter __insertionAdapterOfVehicle_1;

  /**
   * Kept for the DAO's lifetime so the delete SQL is reused across calls; deleteById must release
   * whatever it acquires.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public VehicleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a bound id of 0 as NULL and any other id unchanged: id 0 goes in as
        // NULL, id 7 as 7. If id is an integer primary key, SQLite then assigns a new id in place
        // of NULL.
        return "INSERT OR REPLACE INTO `Vehicle_table`(`chassisNo`,`engineNo`,`fitUpto`,`fuelNorms`,`fuelType`,`id`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`regNo`,`rtoName`,`vehicleClass`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Parameter indexes follow the column list in createQuery: 1 chassisNo through 5 fuelType, 6
      // id, 7 insuranceUpto through 13 vehicleClass. A null text field is bound with bindNull
      // rather than handed to bindString.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Vehicle value) {
        if (value.getChassisNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChassisNo());
        }
        if (value.getEngineNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEngineNo());
        }
        if (value.getFitUpto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFitUpto());
        }
        if (value.getFuelNorms() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFuelNorms());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFuelType());
        }
        // The id is bound without a null check; the nullif in the SQL is what turns 0 into NULL.
        stmt.bindLong(6, value.getId());
        if (value.getInsuranceUpto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsuranceUpto());
        }
        if (value.getMakerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMakerName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerName());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegDate());
        }
        if (value.getRegNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRegNo());
        }
        if (value.getRtoName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRtoName());
        }
        if (value.getVehicleClass() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVehicleClass());
        }
      }
    };
    // Binds exactly as the REPLACE adapter above; both bind methods must stay in step with the
    // shared column list.
    this.__insertionAdapterOfVehicle_1 = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row fail with an exception instead of overwriting the
        // existing one.
        return "INSERT OR ABORT INTO `Vehicle_table`(`chassisNo`,`engineNo`,`fitUpto`,`fuelNorms`,`fuelType`,`id`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`regNo`,`rtoName`,`vehicleClass`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Vehicle value) {
        if (value.getChassisNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChassisNo());
        }
        if (value.getEngineNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEngineNo());
        }
        if (value.getFitUpto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFitUpto());
        }
        if (value.getFuelNorms() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFuelNorms());
        }
        if (value.getFuelType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFuelType());
        }
        stmt.bindLong(6, value.getId());
        if (value.getInsuranceUpto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsuranceUpto());
        }
        if (value.getMakerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMakerName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerName());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegDate());
        }
        if (value.getRegNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRegNo());
        }
        if (value.getRtoName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRtoName());
        }
        if (value.getVehicleClass() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVehicleClass());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is parameter 1, which deleteById binds.
        final String _query = "DELETE FROM Vehicle_table WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row count from executeUpdateDelete, so 0 means no row had this id.
   */
  @Override
  public int deleteById(final int id) {
    // setTransactionSuccessful() is reached only when the statement call did not throw.
    // endTransaction() and the release of _stmt in finally run on both paths, so a failed delete
    // never leaves these steps half done.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding index 1 on every call overwrites whatever a previous call left on the shared
      // statement.
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<Vehicle> getAll() {
    // The query has no placeholders, hence the argument count 0 passed to acquire.
    final String _sql = "select * from Vehicle_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, before the loop, and a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfChassisNo = _cursor.getColumnIndexOrThrow("chassisNo");
      final int _cursorIndexOfEngineNo = _cursor.getColumnIndexOrThrow("engineNo");
      final int _cursorIndexOfFitUpto = _cursor.getColumnIndexOrThrow("fitUpto");
      final int _cursorIndexOfFuelNorms = _cursor.getColumnIndexOrThrow("fuelNorms");
      final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("fuelType");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInsuranceUpto = _cursor.getColumnIndexOrThrow("insuranceUpto");
      final int _cursorIndexOfMakerName = _cursor.getColumnIndexOrThrow("makerName");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("ownerName");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("regDate");
      final int _cursorIndexOfRegNo = _cursor.getColumnIndexOrThrow("regNo");
      final int _cursorIndexOfRtoName = _cursor.getColumnIndexOrThrow("rtoName");
      final int _cursorIndexOfVehicleClass = _cursor.getColumnIndexOrThrow("vehicleClass");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vehicle _item;
        final String _tmpChassisNo;
        _tmpChassisNo = _cursor.getString(_cursorIndexOfChassisNo);
        final String _tmpEngineNo;
        _tmpEngineNo = _cursor.getString(_cursorIndexOfEngineNo);
        final String _tmpFitUpto;
        _tmpFitUpto = _cursor.getString(_cursorIndexOfFitUpto);
        final String _tmpFuelNorms;
        _tmpFuelNorms = _cursor.getString(_cursorIndexOfFuelNorms);
        final String _tmpFuelType;
        _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpInsuranceUpto;
        _tmpInsuranceUpto = _cursor.getString(_cursorIndexOfInsuranceUpto);
        final String _tmpMakerName;
        _tmpMakerName = _cursor.getString(_cursorIndexOfMakerName);
        final String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        final String _tmpRegNo;
        _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
        final String _tmpRtoName;
        _tmpRtoName = _cursor.getString(_cursorIndexOfRtoName);
        final String _tmpVehicleClass;
        _tmpVehicleClass = _cursor.getString(_cursorIndexOfVehicleClass);
        // The constructor takes id, regNo, chassisNo, engineNo, fitUpto, fuelType, insuranceUpto,
        // makerName, ownerName, regDate, rtoName, vehicleClass, fuelNorms, which is not the column
        // order; since all but id are strings, swapping two arguments would still compile and mix
        // up fields.
        _item = new Vehicle(_tmpId,_tmpRegNo,_tmpChassisNo,_tmpEngineNo,_tmpFitUpto,_tmpFuelType,_tmpInsuranceUpto,_tmpMakerName,_tmpOwnerName,_tmpRegDate,_tmpRtoName,_tmpVehicleClass,_tmpFuelNorms);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query also run when a column lookup or row read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final ArrayList<Vehicle> vehicle) {
    // One transaction covers the whole list: if the third of five vehicles conflicts, the two
    // already inserted are rolled back as well and none of the five remain.
    __db.beginTransaction();
    try {
      // This uses the abort variant, so a row that conflicts with an existing one makes the call
      // throw. setTransactionSuccessful() is then skipped, while endTransaction() still runs.
      __insertionAdapterOfVehicle_1.insert(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
