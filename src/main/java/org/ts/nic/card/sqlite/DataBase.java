/*
 * Keeps an app's local SQLite store: applicant records for groom, bride, witness and other details
 * that share a Reg_ID text key, several lookup master tables, login details and a complaints list.
 * SQLiteOpenHelper calls onCreate for a new file or onUpgrade for an older version. Both build the
 * schema from the Create_* strings and seed the three eChallan tables from bundled CSV assets
 * through importFromAssets. After construction, callers must run openDB once so that the shared
 * sqliteDBInstance handle is set. Every insert, query, update and delete method then works through
 * that one handle and goes no further than single-table ContentValues or selection-argument calls.
 */
package org.ts.nic.card.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.ts.nic.card.utilities.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Builds every table from string constants and exposes one method per table operation, all through
 * the handle opened by openDB.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * The database file name; SQLiteOpenHelper stores the data in a file of this name, so changing
     * it makes the app start again with a new, empty database.
     */
    private static final String DATABASE_NAME = "HMR_DB.db";
    /**
     * Compared with the version stored in the file; onUpgrade has steps for stored versions below
     * 4, 6 and 8, so raising this number needs a matching new step there.
     */
    private static final int DATABASE_VERSION = 8;

    /**
     * Stays null until openDB runs; every public data method dereferences it, so calling one
     * before openDB throws a NullPointerException.
     */
    private SQLiteDatabase sqliteDBInstance = null;
    private static final String Groom_Details_Table = "Groom_Details";
    private static final String Groom_Details_Table_COL0_Reg_ID = "Reg_ID";
    private static final String Groom_Details_Table_COL1_Name = "Name";
    private static final String Groom_Details_Table_COL2_Caste = "Caste";
    private static final String Groom_Details_Table_COL3_Dob = "Dob";
    private static final String Groom_Details_Table_COL4_Profession = "Profession";
    private static final String Groom_Details_Table_COL5_Permanent_address = "Permanent_address";
    private static final String Groom_Details_Table_COL6_Present_address = "Present_address";
    private static final String Groom_Details_Table_COL7_Mobile = "Mobile";
    private static final String Groom_Details_Table_COL8_Aadhar = "Aadhar";
    private static final String Groom_Details_Table_COL9_Father_name = "Father_name";
    private static final String Groom_Details_Table_COL10_Mother_name = "Mother_name";
    private static final String Groom_Details_Table_COL11_Guardian_name = "Guardian_name";
    private static final String Groom_Details_Table_COL12_Guardian_address = "Guardian_address";
    private static final String Groom_Details_Table_COL13_Court_name = "Court_name";
    private static final String Groom_Details_Table_COL14_Date_of_decree = "Date_of_decree";
    private static final String Groom_Details_Table_COL15_Period_of_decree = "Period_of_decree";
    /**
     * The Java names say Religion, CourtOrderPDF, CourtOrderPDFName and AreYou, but the SQL
     * columns are the generic Column1 to Column4, so cursors return these values under the generic
     * names.
     */
    private static final String Groom_Details_Table_COL16_Religion = "Column1";
    private static final String Groom_Details_Table_COL17_CourtOrderPDF = "Column2";
    private static final String Groom_Details_Table_COL18_CourtOrderPDFName = "Column3";
    private static final String Groom_Details_Table_COL19_AreYou = "Column4";

    private static final String District_Master_Table = "District_Master";
    /**
     * The two column constants used here are declared just below. As static final String constants
     * they are compile-time constants and already have their values when this instance field is
     * initialised, so the order of declaration does not matter.
     */
    private String Create_DistrictMaster = " CREATE TABLE " + District_Master_Table + " ("
            + District_Master_Table_COL0_REV_DISTCD + " TEXT, "
            + District_Master_Table_COL1_REV_DISTNM + " TEXT);";
    private static final String District_Master_Table_COL0_REV_DISTCD = "REV_DISTCD";
    private static final String District_Master_Table_COL1_REV_DISTNM = "REV_DISTNM";

    /**
     * Holds the sub-registrar office list; rows are looked up by district code and office code and
     * sorted by office name, and Column1 to Column5 are created but never written here.
     */
    private static final String Sro_Master_Table = "Sro_Master";
    private static final String Sro_Master_Table_COL0_DIST_CODE = "DIST_CODE";
    private static final String Sro_Master_Table_COL1_DIST_NAME = "DIST_NAME";
    private static final String Sro_Master_Table_COL2_SR_CODE = "SR_CODE";
    private static final String Sro_Master_Table_COL3_SRNAME = "SRNAME";
    private static final String Sro_Master_Table_COL4_Column1 = "Column1";
    private static final String Sro_Master_Table_COL5_Column2 = "Column2";
    private static final String Sro_Master_Table_COL6_Column3 = "Column3";
    private static final String Sro_Master_Table_COL7_Column4 = "Column4";
    private static final String Sro_Master_Table_COL8_Column5 = "Column5";


    /**
     * Bride rows carry one more column than groom rows, because names before and after marriage
     * are stored separately.
     */
    private static final String Bride_Details_Table = "Bride_Details";

    private static final String Bride_Details_Table_COL0_Reg_ID = "Reg_ID";
    private static final String Bride_Details_Table_COL1_Name_after_marg = "Name_after_marg";
    private static final String Bride_Details_Table_COL2_Name_before_marg = "Name_before_marg";
    private static final String Bride_Details_Table_COL3_Caste = "Caste";
    private static final String Bride_Details_Table_COL4_Dob = "Dob";
    private static final String Bride_Details_Table_COL5_Profession = "Profession";
    private static final String Bride_Details_Table_COL6_Permanent_address = "Permanent_address";
    private static final String Bride_Details_Table_COL7_Present_address = "Present_address";
    private static final String Bride_Details_Table_COL8_Mobile = "Mobile";
    private static final String Bride_Details_Table_COL9_Aadhar = "Aadhar";
    private static final String Bride_Details_Table_COL10_Father_name = "Father_name";
    private static final String Bride_Details_Table_COL11_Mother_name = "Mother_name";
    private static final String Bride_Details_Table_COL12_Guardian_name = "Guardian_name";
    private static final String Bride_Details_Table_COL13_Guardian_address = "Guardian_address";
    private static final String Bride_Details_Table_COL14_Court_name = "Court_name";
    private static final String Bride_Details_Table_COL15_Date_of_decree = "Date_of_decree";
    private static final String Bride_Details_Table_COL16_Period_of_decree = "Period_of_decree";
    /**
     * As in the groom table, these four constants point at the generic columns Column1 to Column4,
     * in the same order.
     */
    private static final String Bride_Details_Table_COL17_Religion = "Column1";
    private static final String Bride_Details_Table_COL18_CourtOrderPDF = "Column2";
    private static final String Bride_Details_Table_COL19_CourtOrderPDFName = "Column3";
    private static final String Bride_Details_Table_COL20_AreYou = "Column4";

    private static final String Witness_Details_Table = "Witness_Details";

    private static final String Witness_Details_Table_COL0_Reg_ID = "Reg_ID";
    private static final String Witness_Details_Table_COL1_Name = "Name";
    private static final String Witness_Details_Table_COL2_Relation = "Relation";
    /**
     * The Java name ends in Hno, but the stored column is Hno_new, and queries must use that name.
     */
    private static final String Witness_Details_Table_COL3_Hno = "Hno_new";
    private static final String Witness_Details_Table_COL4_Street = "Street";
    private static final String Witness_Details_Table_COL5_Village = "Village";
    private static final String Witness_Details_Table_COL6_Mandal = "Mandal";
    private static final String Witness_Details_Table_COL7_District = "District";
    private static final String Witness_Details_Table_COL8_Rel_name = "Rel_name";
    private static final String Witness_Details_Table_COL9_Aadhar = "Aadhar";


    /**
     * Every column is TEXT and none is a key or UNIQUE, so several rows may share a Reg_ID;
     * lookups by Reg_ID return all of them.
     */
    private String Create_Groom_Details = " CREATE TABLE " + Groom_Details_Table + " ("
            + Groom_Details_Table_COL0_Reg_ID + " TEXT, "
            + Groom_Details_Table_COL1_Name + " TEXT, "
            + Groom_Details_Table_COL2_Caste + " TEXT, "
            + Groom_Details_Table_COL3_Dob + " TEXT, "
            + Groom_Details_Table_COL4_Profession + " TEXT, "
            + Groom_Details_Table_COL5_Permanent_address + " TEXT, "
            + Groom_Details_Table_COL6_Present_address + " TEXT, "
            + Groom_Details_Table_COL7_Mobile + " TEXT, "
            + Groom_Details_Table_COL8_Aadhar + " TEXT, "
            + Groom_Details_Table_COL9_Father_name + " TEXT, "
            + Groom_Details_Table_COL10_Mother_name + " TEXT, "
            + Groom_Details_Table_COL11_Guardian_name + " TEXT, "
            + Groom_Details_Table_COL12_Guardian_address + " TEXT, "
            + Groom_Details_Table_COL13_Court_name + " TEXT, "
            + Groom_Details_Table_COL14_Date_of_decree + " TEXT, "
            + Groom_Details_Table_COL15_Period_of_decree + " TEXT, "
            + Groom_Details_Table_COL16_Religion + " TEXT, "
            + Groom_Details_Table_COL17_CourtOrderPDF + " TEXT, "
            + Groom_Details_Table_COL18_CourtOrderPDFName + " TEXT, "
            + Groom_Details_Table_COL19_AreYou + " TEXT);";
    private String Create_Bride_Details = " CREATE TABLE " + Bride_Details_Table + " ("
            + Bride_Details_Table_COL0_Reg_ID + " TEXT, "
            + Bride_Details_Table_COL1_Name_after_marg + " TEXT, "
            + Bride_Details_Table_COL2_Name_before_marg + " TEXT, "
            + Bride_Details_Table_COL3_Caste + " TEXT, "
            + Bride_Details_Table_COL4_Dob + " TEXT, "
            + Bride_Details_Table_COL5_Profession + " TEXT, "
            + Bride_Details_Table_COL6_Permanent_address + " TEXT, "
            + Bride_Details_Table_COL7_Present_address + " TEXT, "
            + Bride_Details_Table_COL8_Mobile + " TEXT, "
            + Bride_Details_Table_COL9_Aadhar + " TEXT, "
            + Bride_Details_Table_COL10_Father_name + " TEXT, "
            + Bride_Details_Table_COL11_Mother_name + " TEXT, "
            + Bride_Details_Table_COL12_Guardian_name + " TEXT, "
            + Bride_Details_Table_COL13_Guardian_address + " TEXT, "
            + Bride_Details_Table_COL14_Court_name + " TEXT, "
            + Bride_Details_Table_COL15_Date_of_decree + " TEXT, "
            + Bride_Details_Table_COL16_Period_of_decree + " TEXT, "
            + Bride_Details_Table_COL17_Religion + " TEXT, "
            + Bride_Details_Table_COL18_CourtOrderPDF + " TEXT, "
            + Bride_Details_Table_COL19_CourtOrderPDFName + " TEXT, "
            + Bride_Details_Table_COL20_AreYou + " TEXT);";
    /**
     * A Reg_ID can have any number of witness rows, since nothing limits rows per key.
     */
    private String Create_Witness_Details = " CREATE TABLE " + Witness_Details_Table + " ("
            + Witness_Details_Table_COL0_Reg_ID + " TEXT, "
            + Witness_Details_Table_COL1_Name + " TEXT, "
            + Witness_Details_Table_COL2_Relation + " TEXT, "
            + Witness_Details_Table_COL3_Hno + " TEXT, "
            + Witness_Details_Table_COL4_Street + " TEXT, "
            + Witness_Details_Table_COL5_Village + " TEXT, "
            + Witness_Details_Table_COL6_Mandal + " TEXT, "
            + Witness_Details_Table_COL7_District + " TEXT, "
            + Witness_Details_Table_COL8_Rel_name + " TEXT, "
            + Witness_Details_Table_COL9_Aadhar + " TEXT);";
    /**
     * Created with nine TEXT columns, though insertSROList fills only SR_CODE and SRNAME.
     */
    private String Create_Sro_Master = " CREATE TABLE " + Sro_Master_Table + " ("
            + Sro_Master_Table_COL0_DIST_CODE + " TEXT, "
            + Sro_Master_Table_COL1_DIST_NAME + " TEXT, "
            + Sro_Master_Table_COL2_SR_CODE + " TEXT, "
            + Sro_Master_Table_COL3_SRNAME + " TEXT, "
            + Sro_Master_Table_COL4_Column1 + " TEXT, "
            + Sro_Master_Table_COL5_Column2 + " TEXT, "
            + Sro_Master_Table_COL6_Column3 + " TEXT, "
            + Sro_Master_Table_COL7_Column4 + " TEXT, "
            + Sro_Master_Table_COL8_Column5 + " TEXT);";

    /**
     * This table and the next two are the only ones importFromAssets fills, and the only ones
     * onUpgrade drops and rebuilds for stored versions below 8.
     */
    private static final String District_Master_eChallans = "District_Master_eChallans";
    private String Create_District_Master_eChallans = " CREATE TABLE " + District_Master_eChallans + " ("
            + District_Master_eChallans_COL_0_dcode + " TEXT, "
            + District_Master_eChallans_COL_1_dname + " TEXT);";
    private static final String District_Master_eChallans_COL_0_dcode = "dcode";
    private static final String District_Master_eChallans_COL_1_dname = "dname";

    private static final String DocumentNature_Master = "DocumentNature_Master";
    /**
     * doc_code has INTEGER affinity, so the numeric text read from the CSV is stored as an integer
     * by SQLite's type-affinity conversion.
     */
    private String Create_DocumentNature_Master = " CREATE TABLE " + DocumentNature_Master + " ("
            + DocumentNature_Master_COL_0_doc_code + " INTEGER, "
            + DocumentNature_Master_COL_1_doc_nature + " TEXT);";
    private static final String DocumentNature_Master_COL_0_doc_code = "doc_code";
    private static final String DocumentNature_Master_COL_1_doc_nature = "doc_nature";

    private static final String TransactionType_Master = "TransactionType_Master";
    private static final String TransactionType_Master_COL_0_trans_desc = "TRAN_DESC";
    private static final String TransactionType_Master_COL_1_trans_mincode = "TRAN_MIN_CODE";
    private static final String TransactionType_Master_COL_2_trans_majcode = "TRAN_MAJ_CODE";
    /**
     * The two code columns are INTEGER, and importFromAssets parses them with Integer.parseInt
     * before insertion.
     */
    private String Create_TransactionType_Master = " CREATE TABLE " + TransactionType_Master + " ("
            + TransactionType_Master_COL_0_trans_desc + " TEXT, "
            + TransactionType_Master_COL_1_trans_mincode + " INTEGER, "
            + TransactionType_Master_COL_2_trans_majcode + " INTEGER);";

    private static final String CSD_Company_Master = "CSD_Company_Master";
    /**
     * The code column is named "code", the same name the address-proof and age-proof tables use;
     * they are separate tables, so the names do not collide.
     */
    private String Create_CSD_Company_Master = " CREATE TABLE " + CSD_Company_Master + " ("
            + CSD_Company_Master_COL_0_ccode + " TEXT, "
            + CSD_Company_Master_COL_1_name + " TEXT, "
            + CSD_Company_Master_COL_2_address + " TEXT);";
    private static final String CSD_Company_Master_COL_0_ccode = "code";
    private static final String CSD_Company_Master_COL_1_name = "name";
    private static final String CSD_Company_Master_COL_2_address = "address";

    private static final String AddressProofMaster = "AddressProofMaster";
    private String Create_AddressProofMaster = " CREATE TABLE " + AddressProofMaster + " ("
            + AddressProofMaster_COL_0_code + " TEXT, "
            + AddressProofMaster_COL_1_name + " TEXT);";
    private static final String AddressProofMaster_COL_0_code = "code";
    private static final String AddressProofMaster_COL_1_name = "name";

    private static final String AgeProofMaster = "AgeProofMaster";
    private String Create_AgeProofMaster = " CREATE TABLE " + AgeProofMaster + " ("
            + AgeProofMaster_COL_0_code + " TEXT, "
            + AgeProofMaster_COL_1_name + " TEXT);";
    private static final String AgeProofMaster_COL_0_code = "code";
    private static final String AgeProofMaster_COL_1_name = "name";


    /**
     * The Java constant says Other_details, but the physical table is Other_details_New, the name
     * every SQL statement here uses.
     */
    private static final String Other_details_Table = "Other_details_New";
    /**
     * Column order here matches the COL0 to COL34 constants below. COL19 to COL34 are also added
     * with ALTER TABLE in onUpgrade for stored versions below 4, so a new column must be added
     * both here and in an upgrade step.
     */
    private String Create_Other_details_Table = " CREATE TABLE " + Other_details_Table + " ("
            + Other_details_Table_COL0_Reg_ID + " TEXT, "
            + Other_details_Table_COL1_Address_of_marg + " TEXT, "
            + Other_details_Table_COL2_Date_of_marg + " TEXT, "
            + Other_details_Table_COL3_Age_of_groom + " TEXT, "
            + Other_details_Table_COL4_Age_of_bride + " TEXT, "
            + Other_details_Table_COL5_District_of_rgo + " TEXT, "
            + Other_details_Table_COL6_Sub_reg_ofc + " TEXT, "
            + Other_details_Table_COL7_Date_for_reg + " TEXT, "
            + Other_details_Table_COL8_SRO_CODE_new + " TEXT, "
            + Other_details_Table_COL9_Dist_Code + " TEXT, "
            + Other_details_Table_COL10_GroomImg + " TEXT, "
            + Other_details_Table_COL11_BrideImg + " TEXT, "
            + Other_details_Table_COL12_MargImg + " TEXT, "
            + Other_details_Table_COL13_OtherImg + " TEXT, "
            + Other_details_Table_COL14_ageAlert + " TEXT, "
            + Other_details_Table_COL15_Column2 + " TEXT, "
            + Other_details_Table_COL16_Column3 + " TEXT, "
            + Other_details_Table_COL17_Column4 + " TEXT, "
            + Other_details_Table_COL18_Column5 + " TEXT, "
            + Other_details_Table_COL19_AddressProofDoc_Witness1 + " TEXT, "
            + Other_details_Table_COL20_AddressProof_Witness1 + " TEXT, "
            + Other_details_Table_COL21_AddressProofDoc_Witness2 + " TEXT, "
            + Other_details_Table_COL22_AddressProof_Witness2 + " TEXT, "
            + Other_details_Table_COL23_AddressProofDoc_Witness3 + " TEXT, "
            + Other_details_Table_COL24_AddressProof_Witness3 + " TEXT, "
            + Other_details_Table_COL25_AgeProofDoc_Groom + " TEXT, "
            + Other_details_Table_COL26_AgeProof_Groom + " TEXT, "
            + Other_details_Table_COL27_AddressProofDoc_Groom + " TEXT, "
            + Other_details_Table_COL28_AddressProof_Groom + " TEXT, "
            + Other_details_Table_COL29_AgeProofDoc_Bride + " TEXT, "
            + Other_details_Table_COL30_AgeProof_Bride + " TEXT, "
            + Other_details_Table_COL31_AddressProofDoc_Bride + " TEXT, "
            + Other_details_Table_COL32_AddressProof_Bride + " TEXT, "
            + Other_details_Table_COL33_MarriageInvitation + " TEXT, "
            + Other_details_Table_COL34_MarriageCeremony + " TEXT);";

    private static final String Other_details_Table_COL0_Reg_ID = "Reg_ID";
    private static final String Other_details_Table_COL1_Address_of_marg = "Address_of_marg";
    private static final String Other_details_Table_COL2_Date_of_marg = "Date_of_marg";
    private static final String Other_details_Table_COL3_Age_of_groom = "Age_of_groom";
    private static final String Other_details_Table_COL4_Age_of_bride = "Age_of_bride";
    private static final String Other_details_Table_COL5_District_of_rgo = "District_of_rgo";
    private static final String Other_details_Table_COL6_Sub_reg_ofc = "Sub_reg_ofc";
    private static final String Other_details_Table_COL7_Date_for_reg = "Date_for_reg";
    private static final String Other_details_Table_COL8_SRO_CODE_new = "SRO_CODE";
    private static final String Other_details_Table_COL9_Dist_Code = "Dist_Code";
    private static final String Other_details_Table_COL10_GroomImg = "GroomImg";
    private static final String Other_details_Table_COL11_BrideImg = "BrideImg";
    private static final String Other_details_Table_COL12_MargImg = "MargImg";
    private static final String Other_details_Table_COL13_OtherImg = "OtherImg";
    /**
     * ageAlert maps to the generic column Column1; Column2 to Column5 are created but not written
     * by any method in this class.
     */
    private static final String Other_details_Table_COL14_ageAlert = "Column1";
    private static final String Other_details_Table_COL15_Column2 = "Column2";
    private static final String Other_details_Table_COL16_Column3 = "Column3";
    private static final String Other_details_Table_COL17_Column4 = "Column4";
    private static final String Other_details_Table_COL18_Column5 = "Column5";
    private static final String Other_details_Table_COL19_AddressProofDoc_Witness1 = "AddressProofDoc_Witness1";
    private static final String Other_details_Table_COL20_AddressProof_Witness1 = "AddressProof_Witness1";
    private static final String Other_details_Table_COL21_AddressProofDoc_Witness2 = "AddressProofDoc_Witness2";
    private static final String Other_details_Table_COL22_AddressProof_Witness2 = "AddressProof_Witness2";
    private static final String Other_details_Table_COL23_AddressProofDoc_Witness3 = "AddressProofDoc_Witness3";
    private static final String Other_details_Table_COL24_AddressProof_Witness3 = "AddressProof_Witness3";
    private static final String Other_details_Table_COL25_AgeProofDoc_Groom = "AgeProofDoc_Groom";
    private static final String Other_details_Table_COL26_AgeProof_Groom = "AgeProof_Groom";
    private static final String Other_details_Table_COL27_AddressProofDoc_Groom = "AddressProofDoc_Groom";
    private static final String Other_details_Table_COL28_AddressProof_Groom = "AddressProof_Groom";
    private static final String Other_details_Table_COL29_AgeProofDoc_Bride = "AgeProofDoc_Bride";
    private static final String Other_details_Table_COL30_AgeProof_Bride = "AgeProof_Bride";
    private static final String Other_details_Table_COL31_AddressProofDoc_Bride = "AddressProofDoc_Bride";
    private static final String Other_details_Table_COL32_AddressProof_Bride = "AddressProof_Bride";
    private static final String Other_details_Table_COL33_MarriageInvitation = "MarriageInvitation";
    private static final String Other_details_Table_COL34_MarriageCeremony = "MarriageCeremony";


    /**
     * The login table keeps user profile, PIN and office fields; no column is a key, so the insert
     * methods add rows and do not replace existing ones.
     */
    private static final String LoginDetails = "LoginDetails";
    private String Create_LoginTable = " CREATE TABLE " + LoginDetails + " ("
            + LoginDetails_COL_0_name + " TEXT, "
            + LoginDetails_COL_1_mobileno + " TEXT, "
            + LoginDetails_COL_2_email + " TEXT, "
            + LoginDetails_COL_3_imei + " TEXT, "
            + LoginDetails_COL_4_mpin + " TEXT, "
            + LoginDetails_COL_5_old_mpin + " TEXT, "
            + LoginDetails_COL_6_usertype + " TEXT, "
            + LoginDetails_COL_7_dept_user + " TEXT, "
            + LoginDetails_COL_8_ofc_code + " TEXT, "
            + LoginDetails_COL_9_otp + " TEXT, "
            + LoginDetails_COL_10_gender + " TEXT, "
            + LoginDetails_COL_11_status + " TEXT, "
            + LoginDetails_COL_12_ofc_name + " TEXT, "
            + LoginDetails_COL_13_agencyName + " TEXT, "
            + LoginDetails_COL_14_deptType + " TEXT);";
    private static final String LoginDetails_COL_0_name = "name";
    private static final String LoginDetails_COL_1_mobileno = "mobile";
    private static final String LoginDetails_COL_2_email = "email";
    private static final String LoginDetails_COL_3_imei = "imei";
    private static final String LoginDetails_COL_4_mpin = "mpin";
    private static final String LoginDetails_COL_5_old_mpin = "old_mpin";
    private static final String LoginDetails_COL_6_usertype = "usertype";
    private static final String LoginDetails_COL_7_dept_user = "dept_user";
    private static final String LoginDetails_COL_8_ofc_code = "ofc_code";
    private static final String LoginDetails_COL_9_otp = "otp";
    private static final String LoginDetails_COL_10_gender = "gender";
    private static final String LoginDetails_COL_11_status = "status";
    private static final String LoginDetails_COL_12_ofc_name = "ofc_name";
    private static final String LoginDetails_COL_13_agencyName = "agencyName";
    private static final String LoginDetails_COL_14_deptType = "deptType";

    /**
     * ComplaintsList is declared after this line, but it is a compile-time constant, so the table
     * name is already set when this string is built.
     */
    private String Create_ComplaintsList = " CREATE TABLE " + ComplaintsList + " ("
            + ComplaintsList_COL_0_seqno + " TEXT, "
            + ComplaintsList_COL_1_ofccode + " TEXT);";
    private static final String ComplaintsList = "ComplaintsList";
    private static final String ComplaintsList_COL_0_seqno = "seqno";
    private static final String ComplaintsList_COL_1_ofccode = "ofccode";

    /**
     * Held only so that importFromAssets can reach the app's bundled CSV assets.
     */
    private Context myContext;


    /**
     * Stores the context and opens nothing; the database file is created or upgraded only on the
     * first getWritableDatabase call, which openDB makes.
     */
    public DataBase(Context contex) {
        super(contex, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = contex;

    }

    /**
     * Runs once, when the helper finds no database file with a version. The helper wraps it in a
     * transaction, so an exception thrown here leaves no partial schema behind.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each DROP ... IF EXISTS does nothing when the table is absent. Running all fourteen
        // first means the CREATE TABLE statements below cannot fail because a name is already
        // taken.
        db.execSQL("drop table if exists " + District_Master_eChallans);
        db.execSQL("drop table if exists " + DocumentNature_Master);
        db.execSQL("drop table if exists " + TransactionType_Master);
        db.execSQL("drop table if exists " + CSD_Company_Master);
        db.execSQL("drop table if exists " + AddressProofMaster);
        db.execSQL("drop table if exists " + AgeProofMaster);
        db.execSQL("drop table if exists " + District_Master_Table);
        db.execSQL("drop table if exists " + Other_details_Table);
        db.execSQL("drop table if exists " + LoginDetails);
        db.execSQL("drop table if exists " + ComplaintsList);
        db.execSQL("drop table if exists " + Groom_Details_Table);
        db.execSQL("drop table if exists " + Bride_Details_Table);
        db.execSQL("drop table if exists " + Witness_Details_Table);
        db.execSQL("drop table if exists " + Sro_Master_Table);
        // The six CREATE statements and the eight below build all fourteen tables; only the three
        // eChallan tables get data here, through importFromAssets.
        db.execSQL(Create_District_Master_eChallans);
        db.execSQL(Create_DocumentNature_Master);
        db.execSQL(Create_TransactionType_Master);
        db.execSQL(Create_CSD_Company_Master);
        db.execSQL(Create_AddressProofMaster);
        db.execSQL(Create_AgeProofMaster);
        db.execSQL(Create_LoginTable);
        db.execSQL(Create_ComplaintsList);

        db.execSQL(Create_Other_details_Table);
        db.execSQL(Create_DistrictMaster);
        db.execSQL(Create_Groom_Details);
        db.execSQL(Create_Bride_Details);
        db.execSQL(Create_Witness_Details);
        db.execSQL(Create_Sro_Master);

        // Must come after the three eChallan CREATE statements, because it inserts straight into
        // those tables through the db handed to this callback.
        importFromAssets(db);
    }

    /**
     * The three if blocks are not exclusive, so steps add up. A file at version 3 runs all three
     * blocks in order; one at version 5 runs only the last two; one at version 7 runs only the
     * last.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("oldVersion===", "" + oldVersion);
        Log.i("newVersion===", "" + newVersion);
        // Adds the sixteen proof and ceremony columns that Create_Other_details_Table already
        // contains for new installs, so both paths end with the same 35 columns. ALTER TABLE ADD
        // COLUMN leaves existing rows in place with NULL in the new columns.
        if (oldVersion <4) {
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL19_AddressProofDoc_Witness1+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL20_AddressProof_Witness1+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL21_AddressProofDoc_Witness2+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL22_AddressProof_Witness2+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL23_AddressProofDoc_Witness3+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL24_AddressProof_Witness3+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL25_AgeProofDoc_Groom+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL26_AgeProof_Groom+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL27_AddressProofDoc_Groom+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL28_AddressProof_Groom+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL29_AgeProofDoc_Bride+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL30_AgeProof_Bride+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL31_AddressProofDoc_Bride+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL32_AddressProof_Bride+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL33_MarriageInvitation+" TEXT ");
            db.execSQL("ALTER TABLE "+Other_details_Table+" ADD COLUMN "+Other_details_Table_COL34_MarriageCeremony+" TEXT ");

        }
        // Uses plain CREATE TABLE with no IF NOT EXISTS, so it expects neither table to be present
        // at versions below 6. If one exists, execSQL throws SQLException and the helper rolls the
        // upgrade back.
        if (oldVersion <6) {
               db.execSQL(Create_ComplaintsList);
               db.execSQL(Create_LoginTable);
        }
        // Rebuilds the three eChallan tables from empty before re-importing. importFromAssets only
        // inserts, so running it over the old rows would repeat every entry.
        if (oldVersion <8) {
            db.execSQL("drop table if exists " + District_Master_eChallans);
            db.execSQL("drop table if exists " + DocumentNature_Master);
            db.execSQL("drop table if exists " + TransactionType_Master);
            db.execSQL(Create_District_Master_eChallans);
            db.execSQL(Create_DocumentNature_Master);
            db.execSQL(Create_TransactionType_Master);
            importFromAssets(db);
        }

    }

    /**
     * Opens the writable database at most once and keeps it in sqliteDBInstance; later calls reuse
     * it. The first open can trigger onCreate or onUpgrade, and any SQLException from that reaches
     * the caller.
     */
    public void openDB() throws SQLException {
        if (sqliteDBInstance == null) {
            sqliteDBInstance = this.getWritableDatabase();
        }
    }


    /**
     * Import data from *.csv file
     */
    private void importFromAssets(SQLiteDatabase db) {

        // One ContentValues is reused for every row of this file. Each put overwrites the same two
        // keys, so each insert carries only the current line's values.
        ContentValues initialValues = new ContentValues();

        // Declared outside the try so the finally block can pass them to Utility.closeQuietly
        // whether or not the asset opened.
        InputStreamReader is = null;
        BufferedReader reader = null;
        try {
            String line = "";


            is = new InputStreamReader(myContext.getAssets().open("echallanDistricts.csv"));

            reader = new BufferedReader(is);
            // Reads and discards the first line as a header. If the file is empty, this returns
            // null and the loop below inserts nothing.
            reader.readLine();
            while ((line = reader.readLine()) != null) {
                // The limit of 2 splits only at the first comma, so a district name may itself
                // contain commas. For example "12,North, East" gives ["12", "North, East"]. A line
                // with no comma gives a one-element array, and reading index 1 throws.
                String[] split_Str = line.split(",", 2);
                initialValues.put(District_Master_eChallans_COL_0_dcode, split_Str[0]);
                initialValues.put(District_Master_eChallans_COL_1_dname, split_Str[1]);

                // Inserts through the db passed into the callback, not sqliteDBInstance. This
                // method runs inside onCreate or onUpgrade, when openDB may not have run yet.
                // insert reports a failed row by returning -1 and does not throw, so such rows are
                // dropped silently.
                db.insert(District_Master_eChallans, null, initialValues);

            }
        } catch (Exception e) {
            // Any exception ends this file's import at the failing line. Rows already inserted
            // stay, and the document-nature import below still runs.
            Log.i("error-1-in tb creation", "" + e.toString());
        } finally {
            Utility.closeQuietly(reader);
            Utility.closeQuietly(is);
        }
        // A separate try block with its own reader, so a failure in the district file does not
        // stop this one, and a failure here does not stop the transaction-type file.
        ContentValues initialValues2 = new ContentValues();
        InputStreamReader is2 = null;
        BufferedReader reader2 = null;
        try {
            String line2 = "";


            is2 = new InputStreamReader(myContext.getAssets().open("echallanDoc_Nature.csv"));

            reader2 = new BufferedReader(is2);
            reader2.readLine();
            while ((line2 = reader2.readLine()) != null) {
                // Same rule as the district file: split at the first comma only, with the code on
                // the left. For example "5,Sale deed, urban" stores code 5 and nature "Sale deed,
                // urban".
                String[] split_Str2 = line2.split(",", 2);
                initialValues2.put(DocumentNature_Master_COL_0_doc_code, split_Str2[0]);
                initialValues2.put(DocumentNature_Master_COL_1_doc_nature, split_Str2[1]);

                db.insert(DocumentNature_Master, null, initialValues2);

            }
        } catch (Exception e2) {
            Log.i("error-2-in tb creation", "" + e2.toString());

        } finally {
            Utility.closeQuietly(reader2);
            Utility.closeQuietly(is2);
        }
        ContentValues initialValues3 = new ContentValues();

        InputStreamReader is3 = null;
        BufferedReader reader3 = null;
        try {
            String line3 = "";


            // Read as description, minor code, major code, in that order, matching the three
            // columns of TransactionType_Master.
            is3 = new InputStreamReader(myContext.getAssets().open("eChallanTransMaster.csv"));

            reader3 = new BufferedReader(is3);
            reader3.readLine();
            while ((line3 = reader3.readLine()) != null) {
                // With a limit of 3, only the first two commas split the line. For example
                // "Sale,10,1" gives description "Sale", minor 10 and major 1.
                String[] split_Str3 = line3.split(",", 3);
                initialValues3.put(TransactionType_Master_COL_0_trans_desc, split_Str3[0]);
                // Integer.parseInt throws NumberFormatException on a blank or non-numeric field,
                // including surrounding spaces. The catch below then ends the import for this
                // file, and earlier rows are kept.
                initialValues3.put(TransactionType_Master_COL_1_trans_mincode, Integer.parseInt(split_Str3[1]));
                initialValues3.put(TransactionType_Master_COL_2_trans_majcode, Integer.parseInt(split_Str3[2]));

                db.insert(TransactionType_Master, null, initialValues3);

            }
        } catch (Exception e3) {
            Log.i("error-3-in tb creation", "" + e3.toString());

        } finally {
            Utility.closeQuietly(reader3);
            Utility.closeQuietly(is3);
        }

    }

    /**
     * Returns every groom row, in no set order. The caller owns the Cursor and must close it.
     */
    public Cursor getAllData() {
        return sqliteDBInstance.query(Groom_Details_Table, null, null, null, null, null, null, null);

    }

    /**
     * The twenty-one arguments map in order to the bride columns, with g_Column1 to g_Column4
     * going to the generic Column1 to Column4. Returns the new row ID, or -1 if SQLite rejects the
     * insert. A null argument is stored as NULL.
     */
    public long insert_into_Bride_Details(String g_regid, String g_name_after_marg, String g_name_before_marg, String g_caste, String g_dob, String g_profession, String g_permanent_address, String g_present_address, String g_mobile, String g_aadhar, String g_father, String g_mother, String g_guardian_name, String g_guardian_address, String g_court_name, String g_decree_date, String g_period_decree, String g_Column1, String g_Column2, String g_Column3, String g_Column4) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(Bride_Details_Table_COL0_Reg_ID, g_regid);
        contentValues.put(Bride_Details_Table_COL1_Name_after_marg, g_name_after_marg);
        contentValues.put(Bride_Details_Table_COL2_Name_before_marg, g_name_before_marg);
        contentValues.put(Bride_Details_Table_COL3_Caste, g_caste);
        contentValues.put(Bride_Details_Table_COL4_Dob, g_dob);
        contentValues.put(Bride_Details_Table_COL5_Profession, g_profession);
        contentValues.put(Bride_Details_Table_COL6_Permanent_address, g_permanent_address);
        contentValues.put(Bride_Details_Table_COL7_Present_address, g_present_address);
        contentValues.put(Bride_Details_Table_COL8_Mobile, g_mobile);
        contentValues.put(Bride_Details_Table_COL9_Aadhar, g_aadhar);
        contentValues.put(Bride_Details_Table_COL10_Father_name, g_father);
        contentValues.put(Bride_Details_Table_COL11_Mother_name, g_mother);
        contentValues.put(Bride_Details_Table_COL12_Guardian_name, g_guardian_name);
        contentValues.put(Bride_Details_Table_COL13_Guardian_address, g_guardian_address);
        contentValues.put(Bride_Details_Table_COL14_Court_name, g_court_name);
        contentValues.put(Bride_Details_Table_COL15_Date_of_decree, g_decree_date);
        contentValues.put(Bride_Details_Table_COL16_Period_of_decree, g_period_decree);
        contentValues.put(Bride_Details_Table_COL17_Religion, g_Column1);
        contentValues.put(Bride_Details_Table_COL18_CourtOrderPDF, g_Column2);
        contentValues.put(Bride_Details_Table_COL19_CourtOrderPDFName, g_Column3);
        contentValues.put(Bride_Details_Table_COL20_AreYou, g_Column4);


        // Adds a row even when one with this Reg_ID already exists; to replace a record,
        // deleteRecords_From_BrideDetails must be called first, and it clears the whole table.
        return sqliteDBInstance.insert(Bride_Details_Table, null, contentValues);
    }

    /**
     * Stores one witness per call under the given Reg_ID. Several calls with the same Reg_ID add
     * several rows, and get_Witness_details returns all of them.
     */
    public long insert_into_Witness_Details(String g_regid, String g_Name, String g_Relation, String g_hno, String g_street, String g_village, String g_mandal, String g_district, String g_rel_name, String g_aadhar) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(Witness_Details_Table_COL0_Reg_ID, g_regid);
        contentValues.put(Witness_Details_Table_COL1_Name, g_Name);
        contentValues.put(Witness_Details_Table_COL2_Relation, g_Relation);
        // The house-number argument goes into the Hno_new column.
        contentValues.put(Witness_Details_Table_COL3_Hno, g_hno);
        contentValues.put(Witness_Details_Table_COL4_Street, g_street);
        contentValues.put(Witness_Details_Table_COL5_Village, g_village);
        contentValues.put(Witness_Details_Table_COL6_Mandal, g_mandal);
        contentValues.put(Witness_Details_Table_COL7_District, g_district);
        contentValues.put(Witness_Details_Table_COL8_Rel_name, g_rel_name);
        contentValues.put(Witness_Details_Table_COL9_Aadhar, g_aadhar);

        return sqliteDBInstance.insert(Witness_Details_Table, null, contentValues);
    }

    /**
     * Like the bride insert but with one name column, so there are twenty arguments; g_Column1 to
     * g_Column4 fill the generic Column1 to Column4.
     */
    public long insert_into_Groom_Details(String g_regid, String g_name, String g_caste, String g_dob, String g_profession, String g_permanent_address, String g_present_address, String g_mobile, String g_aadhar, String g_father, String g_mother, String g_guardian_name, String g_guardian_address, String g_court_name, String g_decree_date, String g_period_decree, String g_Column1, String g_Column2, String g_Column3, String g_Column4) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(Groom_Details_Table_COL0_Reg_ID, g_regid);
        contentValues.put(Groom_Details_Table_COL1_Name, g_name);
        contentValues.put(Groom_Details_Table_COL2_Caste, g_caste);
        contentValues.put(Groom_Details_Table_COL3_Dob, g_dob);
        contentValues.put(Groom_Details_Table_COL4_Profession, g_profession);
        contentValues.put(Groom_Details_Table_COL5_Permanent_address, g_permanent_address);
        contentValues.put(Groom_Details_Table_COL6_Present_address, g_present_address);
        contentValues.put(Groom_Details_Table_COL7_Mobile, g_mobile);
        contentValues.put(Groom_Details_Table_COL8_Aadhar, g_aadhar);
        contentValues.put(Groom_Details_Table_COL9_Father_name, g_father);
        contentValues.put(Groom_Details_Table_COL10_Mother_name, g_mother);
        contentValues.put(Groom_Details_Table_COL11_Guardian_name, g_guardian_name);
        contentValues.put(Groom_Details_Table_COL12_Guardian_address, g_guardian_address);
        contentValues.put(Groom_Details_Table_COL13_Court_name, g_court_name);
        contentValues.put(Groom_Details_Table_COL14_Date_of_decree, g_decree_date);
        contentValues.put(Groom_Details_Table_COL15_Period_of_decree, g_period_decree);
        contentValues.put(Groom_Details_Table_COL16_Religion, g_Column1);
        contentValues.put(Groom_Details_Table_COL17_CourtOrderPDF, g_Column2);
        contentValues.put(Groom_Details_Table_COL18_CourtOrderPDFName, g_Column3);
        contentValues.put(Groom_Details_Table_COL19_AreYou, g_Column4);

        return sqliteDBInstance.insert(Groom_Details_Table, null, contentValues);
    }

    /**
     * Fills twenty-seven of the thirty-five columns. The four image columns and Column2 to Column5
     * stay NULL; the image columns are set later by updateOtherDetails, keyed by the same Reg_ID.
     */
    public long insert_into_Other_Details(String g_regid, String g_Address_of_marg, String g_Date_of_marg, String g_Age_of_groom, String g_Age_of_bride, String g_District_of_rgo, String g_Sub_reg_ofc, String g_Date_for_reg, String g_SRO_CODE, String g_Dist_Code, String g_Column1, String g_AddressProofDoc_Witness1,String g_AddressProof_Witness1,String g_AddressProofDoc_Witness2,String g_AddressProof_Witness2,String g_AddressProofDoc_Witness3,String g_AddressProof_Witness3,String g_AgeProofDoc_Groom,String g_AgeProof_Groom,String g_AddressProofDoc_Groom,String g_AddressProof_Groom,String g_AgeProofDoc_Bride,String g_AgeProof_Bride,String g_AddressProofDoc_Bride,String g_AddressProof_Bride,String g_MarriageInvitation,String g_MarriageCeremony) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(Other_details_Table_COL0_Reg_ID, g_regid);
        contentValues.put(Other_details_Table_COL1_Address_of_marg, g_Address_of_marg);
        contentValues.put(Other_details_Table_COL2_Date_of_marg, g_Date_of_marg);
        contentValues.put(Other_details_Table_COL3_Age_of_groom, g_Age_of_groom);
        contentValues.put(Other_details_Table_COL4_Age_of_bride, g_Age_of_bride);
        contentValues.put(Other_details_Table_COL5_District_of_rgo, g_District_of_rgo);
        contentValues.put(Other_details_Table_COL6_Sub_reg_ofc, g_Sub_reg_ofc);
        contentValues.put(Other_details_Table_COL7_Date_for_reg, g_Date_for_reg);
        contentValues.put(Other_details_Table_COL8_SRO_CODE_new, g_SRO_CODE);
        contentValues.put(Other_details_Table_COL9_Dist_Code, g_Dist_Code);
        // g_Column1 goes into Column1, the column whose constant is named ageAlert.
        contentValues.put(Other_details_Table_COL14_ageAlert, g_Column1);
        contentValues.put(Other_details_Table_COL19_AddressProofDoc_Witness1, g_AddressProofDoc_Witness1);
        contentValues.put(Other_details_Table_COL20_AddressProof_Witness1, g_AddressProof_Witness1);
        contentValues.put(Other_details_Table_COL21_AddressProofDoc_Witness2, g_AddressProofDoc_Witness2);
        contentValues.put(Other_details_Table_COL22_AddressProof_Witness2, g_AddressProof_Witness2);
        contentValues.put(Other_details_Table_COL23_AddressProofDoc_Witness3, g_AddressProofDoc_Witness3);
        contentValues.put(Other_details_Table_COL24_AddressProof_Witness3, g_AddressProof_Witness3);
        contentValues.put(Other_details_Table_COL25_AgeProofDoc_Groom, g_AgeProofDoc_Groom);
        contentValues.put(Other_details_Table_COL26_AgeProof_Groom, g_AgeProof_Groom);
        contentValues.put(Other_details_Table_COL27_AddressProofDoc_Groom, g_AddressProofDoc_Groom);
        contentValues.put(Other_details_Table_COL28_AddressProof_Groom, g_AddressProof_Groom);
        contentValues.put(Other_details_Table_COL29_AgeProofDoc_Bride, g_AgeProofDoc_Bride);
        contentValues.put(Other_details_Table_COL30_AgeProof_Bride, g_AgeProof_Bride);
        contentValues.put(Other_details_Table_COL31_AddressProofDoc_Bride, g_AddressProofDoc_Bride);
        contentValues.put(Other_details_Table_COL32_AddressProof_Bride, g_AddressProof_Bride);
        contentValues.put(Other_details_Table_COL33_MarriageInvitation, g_MarriageInvitation);
        contentValues.put(Other_details_Table_COL34_MarriageCeremony, g_MarriageCeremony);

        return sqliteDBInstance.insert(Other_details_Table, null, contentValues);
    }

    /**
     * Adds one company row; duplicate codes are allowed, so get_Company_Address may return more
     * than one row for a code.
     */
    public long insert_into_CSD_Company(String g_ccode, String g_cname, String g_caddress) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(CSD_Company_Master_COL_0_ccode, g_ccode);
        contentValues.put(CSD_Company_Master_COL_1_name, g_cname);
        contentValues.put(CSD_Company_Master_COL_2_address, g_caddress);
        return sqliteDBInstance.insert(CSD_Company_Master, null, contentValues);
    }
    /**
     * Sets the four image columns on every row whose Reg_ID matches. It returns true when at least
     * one row changed, so it returns false when insert_into_Other_Details has not yet stored that
     * Reg_ID.
     */
    public boolean updateOtherDetails(String reg_id,String groom,String bride,String marg,String other)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Other_details_Table_COL10_GroomImg, groom);
        contentValues.put(Other_details_Table_COL11_BrideImg, bride);
        contentValues.put(Other_details_Table_COL12_MargImg, marg);
        contentValues.put(Other_details_Table_COL13_OtherImg, other);

        // String.valueOf on a null String gives the text "null", so a null reg_id looks for rows
        // whose Reg_ID is that text instead of matching NULL.
        return sqliteDBInstance.update(Other_details_Table, contentValues, Other_details_Table_COL0_Reg_ID + "=?", new String[]{String.valueOf(reg_id)}) > 0;
    }
    /**
     * Returns all districts sorted by name with SQLite's default binary collation, so upper-case
     * names sort before lower-case ones.
     */
    public Cursor getAll_Districts() {
        return sqliteDBInstance.query(District_Master_Table, null, null, null, null, null, District_Master_Table_COL1_REV_DISTNM, null);
    }
    /**
     * Reads the table filled from the district CSV, sorted by dname.
     */
    public Cursor getAll_Districts_eChallans() {
        return sqliteDBInstance.query(District_Master_eChallans, null, null, null, null, null, District_Master_eChallans_COL_1_dname, null);
    }
    public Cursor getAll_DocumentNatures() {
        return sqliteDBInstance.query(DocumentNature_Master, null, null, null, null, null, DocumentNature_Master_COL_1_doc_nature, null);
    }
    /**
     * Returns rows whose major code equals maj and whose minor code differs from min. The
     * arguments are bound as text, but the INTEGER column's affinity makes SQLite compare them as
     * numbers. For example, maj "1" and min "3" return every row with major 1 except minor 3.
     */
    public Cursor getAll_TransType(String maj,String min) {
        return sqliteDBInstance.query(TransactionType_Master, null, TransactionType_Master_COL_2_trans_majcode + "=? and " + TransactionType_Master_COL_1_trans_mincode + "!=?", new String[]{String.valueOf(maj), String.valueOf(min)}, null, null, null);

    }
    /**
     * Exact match on the company code; the result has zero, one or several rows, because codes are
     * not unique.
     */
    public Cursor get_Company_Address(String code) {
        return sqliteDBInstance.query(CSD_Company_Master, null, CSD_Company_Master_COL_0_ccode + "=?", new String[]{String.valueOf(code)}, null, null, null, null);
    }


    /**
     * Both conditions must match. Rows added by insertSROList have a NULL DIST_CODE, and NULL
     * never equals a bound value, so this lookup never returns them.
     */
    public Cursor get_Selected_Dist_SRO(String code,String srcode) {
        return sqliteDBInstance.query(Sro_Master_Table, null, Sro_Master_Table_COL0_DIST_CODE + "=? and " + Sro_Master_Table_COL2_SR_CODE + "=?", new String[]{String.valueOf(code), String.valueOf(srcode)}, null, null, Sro_Master_Table_COL3_SRNAME, null);
    }

    /**
     * Returns every office of one district sorted by office name; as with the two-argument form,
     * rows with no district code are never returned.
     */
    public Cursor get_Selected_Dist_SRO(String code) {
        return sqliteDBInstance.query(Sro_Master_Table, null, Sro_Master_Table_COL0_DIST_CODE + "=?", new String[]{String.valueOf(code)}, null, null, Sro_Master_Table_COL3_SRNAME, null);
    }

    /**
     * This and the three lookups below all filter on Reg_ID with a bound argument, so the value
     * needs no escaping; each may return several rows.
     */
    public Cursor get_Groom_details(String code) {
        return sqliteDBInstance.query(Groom_Details_Table, null, Groom_Details_Table_COL0_Reg_ID + "=?", new String[]{String.valueOf(code)}, null, null, null, null);
    }

    public Cursor get_Bride_details(String code) {
        return sqliteDBInstance.query(Bride_Details_Table, null, Bride_Details_Table_COL0_Reg_ID + "=?", new String[]{String.valueOf(code)}, null, null, null, null);
    }

    public Cursor get_Witness_details(String code) {
        return sqliteDBInstance.query(Witness_Details_Table, null, Witness_Details_Table_COL0_Reg_ID + "=?", new String[]{String.valueOf(code)}, null, null, null, null);
    }

    public Cursor get_Other_details(String code) {
        return sqliteDBInstance.query(Other_details_Table, null, Other_details_Table_COL0_Reg_ID + "=?", new String[]{String.valueOf(code)}, null, null, null, null);
    }

    /**
     * Returns the districts matching any of three codes, sorted by name. Passing the same code
     * twice still returns each matching row once, since an OR only tests each row.
     */
    public Cursor get3_Districts(String dcode1,String dcode2,String dcode3) {
        return sqliteDBInstance.query(District_Master_Table, null, District_Master_Table_COL0_REV_DISTCD + "=? or " + District_Master_Table_COL0_REV_DISTCD + "=? or " + District_Master_Table_COL0_REV_DISTCD + "=?", new String[]{String.valueOf(dcode1), String.valueOf(dcode2), String.valueOf(dcode3)}, null, null, District_Master_Table_COL1_REV_DISTNM, null);

    }

    /**
     * A null where clause deletes every row of the table. The table and its columns remain, so
     * later inserts work without recreating it.
     */
    public int deleteRecords_From_GroomDetails() {
        return sqliteDBInstance.delete(Groom_Details_Table, null, null);
    }

    public int deleteRecords_From_BrideDetails() {
        return sqliteDBInstance.delete(Bride_Details_Table, null, null);
    }

    public int deleteRecords_From_WitnessDetails() {
        return sqliteDBInstance.delete(Witness_Details_Table, null, null);
    }

    public int deleteRecords_From_OtherDetails() {
        return sqliteDBInstance.delete(Other_details_Table, null, null);
    }

    /**
     * Clears the whole company list before a new set is inserted with insert_into_CSD_Company.
     */
    public int delete_CSD_Company() {
        return sqliteDBInstance.delete(CSD_Company_Master, null, null);
    }

    public int delete_AddressDetails() {
        return sqliteDBInstance.delete(AddressProofMaster, null, null);
    }

    public int delete_AgeDetails() {
        return sqliteDBInstance.delete(AgeProofMaster, null, null);
    }

    /**
     * Removes all office rows, including those added by insertSROList.
     */
    public int delete_SROMaster() {
        return sqliteDBInstance.delete(Sro_Master_Table, null, null);
    }

    public int delete_Districts() {
        return sqliteDBInstance.delete(District_Master_Table, null, null);
    }


    /**
     * Returns every login row, unsorted; since inserts never replace rows, there may be more than
     * one.
     */
    public Cursor getLoginDetails() {
        return sqliteDBInstance.query(LoginDetails, null, null, null, null, null, null, null);
    }

    /**
     * Fills only name, mobile, email, gender and mpin; the other ten login columns stay NULL.
     * Gender goes into column 10 even though it is the fourth argument.
     */
    public long inserLoginDetails(String g_name, String g_mobileno, String g_email, String g_gender, String g_mpin) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(LoginDetails_COL_0_name, g_name);
        contentValues.put(LoginDetails_COL_1_mobileno, g_mobileno);
        contentValues.put(LoginDetails_COL_2_email, g_email);
        contentValues.put(LoginDetails_COL_10_gender, g_gender);
        contentValues.put(LoginDetails_COL_4_mpin, g_mpin);


        return sqliteDBInstance.insert(LoginDetails, null, contentValues);
    }

    /**
     * Fills all fifteen login columns. The argument order differs from the column order: mpin
     * comes before imei, and status comes before otp.
     */
    public long inserLoginDetails_fromLoginAuth(String g_name, String g_mobileno, String g_email,  String g_mpin,String g_imei,
                                                String g_oldmpin, String g_usertype,String g_dept_user,String g_ofc_code,String g_status,String g_otp,
                                                String g_gender,String g_ofc_name,String g_agencyname,String g_depttype) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(LoginDetails_COL_0_name, g_name);
        contentValues.put(LoginDetails_COL_1_mobileno, g_mobileno);
        contentValues.put(LoginDetails_COL_2_email, g_email);
        contentValues.put(LoginDetails_COL_3_imei, g_imei);
        contentValues.put(LoginDetails_COL_4_mpin, g_mpin);
        contentValues.put(LoginDetails_COL_5_old_mpin, g_oldmpin);
        contentValues.put(LoginDetails_COL_6_usertype, g_usertype);
        contentValues.put(LoginDetails_COL_7_dept_user, g_dept_user);
        contentValues.put(LoginDetails_COL_8_ofc_code, g_ofc_code);
        contentValues.put(LoginDetails_COL_9_otp, g_otp);
        contentValues.put(LoginDetails_COL_10_gender, g_gender);
        contentValues.put(LoginDetails_COL_11_status, g_status);
        contentValues.put(LoginDetails_COL_12_ofc_name, g_ofc_name);
        contentValues.put(LoginDetails_COL_13_agencyName, g_agencyname);
        contentValues.put(LoginDetails_COL_14_deptType, g_depttype);


        return sqliteDBInstance.insert(LoginDetails, null, contentValues);
    }

    /**
     * Removes every stored login row; inserting afresh after this keeps a single current row.
     */
    public int deleteLoginDetails() {
        return sqliteDBInstance.delete(LoginDetails, null, null);
    }
    /**
     * Replaces mpin on every row with the given mobile number and returns true only if at least
     * one row changed. A number not stored gives false, and nothing is written.
     */
    public boolean updateLoginDetails(String g_mobileno, String g_mpin) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(LoginDetails_COL_4_mpin, g_mpin);

        return sqliteDBInstance.update(LoginDetails, contentValues, LoginDetails_COL_1_mobileno + "=?", new String[]{String.valueOf(g_mobileno)}) > 0;
    }


    /**
     * Filters on the seqno column, not the ofccode column, and returns every row with that
     * sequence number.
     */
    public Cursor get_OfcCode_ComplaintsList(String code) {
        return sqliteDBInstance.query(ComplaintsList, null, ComplaintsList_COL_0_seqno + "=?", new String[]{String.valueOf(code)}, null, null, null, null);
    }
    /**
     * Appends one sequence number and office code pair; duplicates are kept, and
     * get_OfcCode_ComplaintsList returns all of them.
     */
    public long insertComplaintsList(String g_cmpseq,String g_ofccode) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ComplaintsList_COL_0_seqno, g_cmpseq);
        contentValues.put(ComplaintsList_COL_1_ofccode, g_ofccode);


        return sqliteDBInstance.insert(ComplaintsList, null, contentValues);
    }
    public int deleteComplaintsList() {
        return sqliteDBInstance.delete(ComplaintsList, null, null);
    }

    /**
     * Appends one district; calling it again with the same code adds a second row, which the
     * district queries then return twice.
     */
    public long insertDistricts(String g_distcode,String g_distname) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(District_Master_Table_COL0_REV_DISTCD, g_distcode);
        contentValues.put(District_Master_Table_COL1_REV_DISTNM, g_distname);


        return sqliteDBInstance.insert(District_Master_Table, null, contentValues);
    }

    /**
     * Appends one address-proof option; getAll_AddressProofMaster lists the options sorted by
     * name.
     */
    public long insertAddressProof(String g_code,String g_name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(AddressProofMaster_COL_0_code, g_code);
        contentValues.put(AddressProofMaster_COL_1_name, g_name);


        return sqliteDBInstance.insert(AddressProofMaster, null, contentValues);
    }
    public Cursor getAll_AddressProofMaster() {
        return sqliteDBInstance.query(AddressProofMaster, null, null, null, null, null,AddressProofMaster_COL_1_name, null);
    }

    /**
     * Appends one age-proof option; getAll_AgeProofMaster lists the options sorted by name.
     */
    public long insertAgeProof(String g_code,String g_name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(AgeProofMaster_COL_0_code, g_code);
        contentValues.put(AgeProofMaster_COL_1_name, g_name);


        return sqliteDBInstance.insert(AgeProofMaster, null, contentValues);
    }
    public Cursor getAll_AgeProofMaster() {
        return sqliteDBInstance.query(AgeProofMaster, null, null, null, null, null, AgeProofMaster_COL_1_name, null);
    }

    /**
     * Writes only SR_CODE and SRNAME, leaving DIST_CODE and the other columns NULL, so these rows
     * are not found by either get_Selected_Dist_SRO overload.
     */
    public long insertSROList(String g_code,String g_name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Sro_Master_Table_COL2_SR_CODE, g_code);
        contentValues.put(Sro_Master_Table_COL3_SRNAME, g_name);


        return sqliteDBInstance.insert(Sro_Master_Table, null, contentValues);
    }


}
