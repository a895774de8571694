/*
 * Builds an action table describing the library "MemorySizeQuery" and serializes it to the file
 * library.map. action adds four entries in turn: getMemorySize, getFreeMemory, getTotalSwapspace
 * and ConvertNumToStr. Each entry is bound to a list of platform IDs and, per platform, to either
 * a native library path with an entry name or to nulls. The table lives in oiTable and is written
 * only after every entry and argument has been added. Running main regenerates the file in the
 * current working directory.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

public class Write{

	/**
	 * Created fresh by each call to action and written out at its end.
	 */
	OiilActionTable oiTable;

	public void action() {
		OiilActionInfo actionInfo;
		OiiiVersion appVersion, appVersion2;
		OiiiLibraryID libID;

		// platIDVect and platIDs hold the same eight IDs in the same order. The vector goes
		// into the library ID and the array goes to each action.
		Vector platIDVect = new Vector();

		platIDVect.addElement(new Integer(453));
		platIDVect.addElement(new Integer(2));
		platIDVect.addElement(new Integer(610));
		platIDVect.addElement(new Integer(87));
		platIDVect.addElement(new Integer(46));
		platIDVect.addElement(new Integer(211));
		platIDVect.addElement(new Integer(110));
		platIDVect.addElement(new Integer(197));

        int[] platIDs = {453, 2, 610, 87, 46, 211, 110, 197};
        // Holds the eight IDs above plus four more, and is used only for the ConvertNumToStr
        // entry.
        int[] convertPlatIDs = {453, 912, 615, 50, 208, 2, 610, 87, 46, 197, 110, 211};

		appVersion = new OiiiVersion("0.0");
        appVersion2 = new OiiiVersion("1.2.8.0.5");

		libID = new OiiiLibraryID("MemorySizeQuery", appVersion2, platIDVect, appVersion);

		oiTable = new OiilActionTable(libID, true);
		oiTable.setInstVer("1.5.0.0.0");

		// Each native mapping passes two one-element arrays, a library path and its entry name.
		// Only IDs 453, 2 and 197 get them for getMemorySize, and 2 uses a different library file.
		String[] psnmsize = {"ssgetMemorySize"};
		String[] mslibsize = {"bin/ssMemorySize.so"};
        String[] mslibsizehpux = {"bin/ssMemorySizeHPUX.sl"};
		String[] mslibsizeHPI64 = {"bin/ssMemorySizeHPIA64.so"};
		actionInfo = oiTable.createNewActionInfo("getMemorySize", Integer.class, "getMemorySize_desc");
		actionInfo.setPlatforms( platIDs);
		oiTable.setPlatSpecificActionName(actionInfo, "getMemorySize", 453, mslibsize, psnmsize);
		oiTable.setPlatSpecificActionName(actionInfo, "getMemorySize", 2, mslibsizehpux, psnmsize);
		// Platforms given null library and name still have an entry for the action, just with no
		// native binding.
		oiTable.setPlatSpecificActionName(actionInfo, "getMemorySize", 610, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getMemorySize", 87, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getMemorySize", 46, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getMemorySize", 211, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getMemorySize", 110, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getMemorySize", 197, mslibsizeHPI64, psnmsize);

        oiTable.addActionInfoToTable(actionInfo);



		String[] pfnmfree = {"ssgetFreeMemory"};
		String[] mflibfree = {"bin/ssFreeMemory.so"};
		// Only platform 453 has a native library for this action.
		actionInfo = oiTable.createNewActionInfo("getFreeMemory", Integer.class, "getFreeMemory_desc");
		actionInfo.setPlatforms( platIDs);
		oiTable.setPlatSpecificActionName(actionInfo, "getFreeMemory", 453, mflibfree, pfnmfree);
		oiTable.setPlatSpecificActionName(actionInfo, "getFreeMemory", 2, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getFreeMemory", 610, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getFreeMemory", 87, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getFreeMemory", 46, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getFreeMemory", 211, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getFreeMemory", 110, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getFreeMemory", 197, null, null);
        oiTable.addActionInfoToTable(actionInfo);



		// No platform gets a native binding for this action.
		actionInfo = oiTable.createNewActionInfo("getTotalSwapspace", Integer.class, "getTotalSwapspace_desc");
		actionInfo.setPlatforms( platIDs);
		oiTable.setPlatSpecificActionName(actionInfo, "getTotalSwapspace", 453, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getTotalSwapspace", 2, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getTotalSwapspace", 610, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getTotalSwapspace", 87, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getTotalSwapspace", 46, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getTotalSwapspace", 211, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getTotalSwapspace", 110, null, null);
		oiTable.setPlatSpecificActionName(actionInfo, "getTotalSwapspace", 197, null, null);

		oiTable.addActionInfoToTable(actionInfo);



		// Bound by name alone, with no library path.
		actionInfo = oiTable.createNewActionInfo("ConvertNumToStr", String.class, "ConvertNumToStr_desc");
		actionInfo.setPlatforms( convertPlatIDs );
		oiTable.setPlatSpecificActionName(actionInfo,"ConvertNumToStr");
		oiTable.addActionInfoToTable(actionInfo);
		// These argument names must match the keys that ConvertNumToStr.performQuery reads through
		// retItem, or it sees null inputs.
		oiTable.addArgument (actionInfo, "inputString", String.class, "inputString", "inputString_desc");
		oiTable.addArgument (actionInfo, "convFactor", String.class, "convFactor", "convFactor_desc");
		oiTable.addArgument (actionInfo, "operation", String.class, "operation", "operation_desc");
		oiTable.addActionInfoToTable(actionInfo);

		try
        {

            // FileOutputStream replaces any existing library.map in the working directory.
            FileOutputStream os = new FileOutputStream( "library.map" );
			
            ObjectOutputStream p = new ObjectOutputStream( os );
            // oiTable and everything it references must be serializable; otherwise writeObject
            // throws NotSerializableException, an IOException caught below.
            p.writeObject(oiTable);
            p.flush();
            // Closing the object stream also closes the underlying file stream.
            p.close();

        }
        catch ( IOException e )
        {
            // The failure is only printed, and action returns normally, possibly leaving a partial
            // file.
            System.out.println("IO EXCEPTION");
            e.printStackTrace();
        }

	}

	public static void main(String args[]) {
		(new Write()).action();
	}
}
