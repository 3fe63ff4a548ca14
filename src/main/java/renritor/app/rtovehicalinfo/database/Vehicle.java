/*
 * Holds one vehicle's details as twelve strings plus an int id, and makes it Parcelable so it can
 * be written to and rebuilt from a Parcel. The 13-argument constructor takes its strings in a
 * different order and forwards them, reordered, to the 12-argument one before setting the id.
 * writeToParcel and the Parcel constructor share that 13-argument order, so the two must be
 * changed together. The first-to-twelfth getters give positional access to the same fields the
 * named getters return.
 */
package renritor.app.rtovehicalinfo.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of Vehicle_table. The first to twelfth details follow the order of the 12-argument
 * constructor, which the scraper fills.
 */
public class Vehicle implements Parcelable {

    /**
     * Stays 0 when the 12-argument constructor is used; only the 13-argument constructor, and
     * through it the Parcel constructor, set it.
     */
    private int id;
    private String regNo;
    private String ownerName;
    private String fuelNorms;
    private String chassisNo;
    private String fitUpto;
    private String vehicleClass;
    private String makerName;
    private String engineNo;
    private String regDate;
    private String rtoName;
    private String fuelType;
    private String insuranceUpto;

    /**
     * Parameters come in a different order from the 12-argument constructor: chassis, engine,
     * fitness, fuel type and so on, with fuel norms last. Every one is a String, so swapping two
     * of them still compiles, and callers must follow this exact order.
     */
    public Vehicle(int id, String regNo, String chassisNo, String engineNo, String fitUpto, String fuelType,
                   String insuranceUpto, String makerName, String ownerName, String regDate, String rtoName,
                   String vehicleClass, String fuelNorms) {
        this(regNo, ownerName, fuelNorms, chassisNo, fitUpto, vehicleClass, makerName, engineNo, regDate,
                rtoName, fuelType, insuranceUpto);
        // Set after delegation because the this(...) call has to be the first statement, and the
        // 12-argument constructor does not touch id.
        this.id = id;
    }

    /**
     * Stores each value as given, null included. The parameter order here is the order the
     * first-to-twelfth getters follow.
     */
    public Vehicle(String regNo, String ownerName, String fuelNorms, String chassisNo, String fitUpto,
                   String vehicleClass, String makerName, String engineNo, String regDate, String rtoName,
                   String fuelType, String insuranceUpto) {
        this.regNo = regNo;
        this.ownerName = ownerName;
        this.fuelNorms = fuelNorms;
        this.chassisNo = chassisNo;
        this.fitUpto = fitUpto;
        this.vehicleClass = vehicleClass;
        this.makerName = makerName;
        this.engineNo = engineNo;
        this.regDate = regDate;
        this.rtoName = rtoName;
        this.fuelType = fuelType;
        this.insuranceUpto = insuranceUpto;
    }

    /**
     * Reads one int and then twelve strings, in the sequence writeToParcel wrote them, and relies
     * on Java evaluating arguments left to right. For example, the first string read lands in
     * regNo and the second in chassisNo.
     */
    protected Vehicle(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString());
    }

    /**
     * Android's Parcelable mechanism looks up this static field to rebuild single Vehicles and
     * arrays of them.
     */
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Written in the 13-argument constructor's order, which the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first because the Parcel constructor's first read is readInt. The flags argument
        // is ignored.
        dest.writeInt(id);
        dest.writeString(regNo);
        dest.writeString(chassisNo);
        dest.writeString(engineNo);
        dest.writeString(fitUpto);
        dest.writeString(fuelType);
        dest.writeString(insuranceUpto);
        dest.writeString(makerName);
        dest.writeString(ownerName);
        dest.writeString(regDate);
        dest.writeString(rtoName);
        dest.writeString(vehicleClass);
        dest.writeString(fuelNorms);
    }

    public int getId() {
        return id;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getFuelNorms() {
        return fuelNorms;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getFitUpto() {
        return fitUpto;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getMakerName() {
        return makerName;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRtoName() {
        return rtoName;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    /**
     * Each positional getter aliases a named one: first is regNo, third is fuelNorms, twelfth is
     * insuranceUpto. A caller can therefore walk the details by index in the 12-argument
     * constructor's order.
     */
    public String getFirstDetail() {
        return regNo;
    }

    public String getSecondDetail() {
        return ownerName;
    }

    public String getThirdDetail() {
        return fuelNorms;
    }

    public String getFourthDetail() {
        return chassisNo;
    }

    public String getFifthDetail() {
        return fitUpto;
    }

    public String getSixthDetail() {
        return vehicleClass;
    }

    public String getSeventhDetail() {
        return makerName;
    }

    public String getEighthDetail() {
        return engineNo;
    }

    public String getNinthDetail() {
        return regDate;
    }

    public String getTenthDetail() {
        return rtoName;
    }

    public String getEleventhDetail() {
        return fuelType;
    }

    public String getTwelfthDetail() {
        return insuranceUpto;
    }
}
