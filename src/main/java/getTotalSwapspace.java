/*
 * Reports the machine's total swap space in whole megabytes as an installer query. performQuery
 * picks a swap listing command by the platform code from OiixPlatform, runs it, waits for it to
 * exit and then parses its output with a parser chosen by the same platform code. The two
 * if-chains, one for the command and one for the parser, must stay in step, or one command's
 * output reaches another command's parser. Failure to start the command, interruption while
 * waiting and read errors all surface as OiilQueryException.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class getTotalSwapspace implements OiilQuery {
  /**
   * Fallback command for any platform code not matched by the other branches; its summary lines go
   * to the k-suffix parser at the end of performQuery.
   */
  public static String swapcmd = "/usr/sbin/swap -s";
  public static String hpuxSwapcmd = "/usr/sbin/swapinfo -t";
  public static String lnxSwapcmd = "/bin/cat /proc/swaps";
  public static String decSwapcmd = "/sbin/swapon -s";
  public static String aixSwapcmd = "lsps -a";

  public static void main(String[] args) {
    getTotalSwapspace swapspace = new getTotalSwapspace();
    Integer    integer = null;
    try {
      // performQuery never reads its argument, so null is enough here.
      integer = (Integer)swapspace.performQuery(null);
      System.out.println("Main : " + integer);
    }
    catch (OiilQueryException e) {
      System.out.println(e.getMessage());
    }
  }

  /**
   * Runs the platform's swap listing command, parses its output and returns
   * the total swap space in megabytes as an Integer.
   */
  public Object performQuery(Vector args) throws OiilQueryException {

    Integer swapspace = new Integer(0);
    int       returnVal = 0;
    Process   p = null;
    InputStreamReader stdoutreader = null;
    BufferedReader br = null;
    int swapSize = 0;
    OiixPlatform operPlat = new OiixPlatform();
    int currentOperPlatform = operPlat.getCurrentPlatform();
    String lang = null;
    String[] cmdParam = null;

    try
      {
        lang = (String)(java.lang.System.getProperties().get("user.language"));
        // A null or "en" language leaves cmdParam null, so the command inherits the JVM's
        // environment; any other language runs it with an environment holding only LC_ALL=en,
        // keeping the output in the English wording that the parsers search for.
        if (!("en".equalsIgnoreCase(lang)) && (lang != null))
          {
            cmdParam = new String[1];
            cmdParam[0] = "LC_ALL=en";
          }

        // Linux platforms
        if ((currentOperPlatform == 46) || (currentOperPlatform == 211) || (currentOperPlatform == 110))
          {
            if (cmdParam != null)
              p = Runtime.getRuntime().exec(lnxSwapcmd, cmdParam);
            else
              p = Runtime.getRuntime().exec(lnxSwapcmd);

          }
        // HP-UX platforms
        else if ((currentOperPlatform == 2) || (currentOperPlatform == 197))
          {
            if (cmdParam != null)
              p = Runtime.getRuntime().exec(hpuxSwapcmd, cmdParam);
            else
              p = Runtime.getRuntime().exec(hpuxSwapcmd);
          }
        // DEC platform
        else if (currentOperPlatform == 87)
          {
            if (cmdParam != null)
              p = Runtime.getRuntime().exec(decSwapcmd, cmdParam);
            else
              p = Runtime.getRuntime().exec(decSwapcmd);
          }
        // AIX platform
        else if (currentOperPlatform == 610)
                   {
                     if (cmdParam != null)
                        p = Runtime.getRuntime().exec(aixSwapcmd, cmdParam);
                     else
                       p = Runtime.getRuntime().exec(aixSwapcmd);
                    }

        else
        {
          if (cmdParam != null)
             p = Runtime.getRuntime().exec(swapcmd, cmdParam);
          else
              p = Runtime.getRuntime().exec(swapcmd);
        }

        if (cmdParam != null)
          System.setProperty("LC_ALL",lang);

      }
    catch (IOException e)
      {
        // Any failure to start the command is reported with the same message keys as an
        // interrupted wait.
        throw new OiilQueryException("RuntimeException","RuntimeException_desc");
      }
    stdoutreader = new InputStreamReader(p.getInputStream());
    br = new BufferedReader(stdoutreader);
    try{
      // Blocks until the command exits, so its output is read only after it has finished.
      p.waitFor();
    }catch (InterruptedException ee ) {
      throw new OiilQueryException("RuntimeException","RuntimeException_desc");
    }
    int kCount = 0;
    try
      {
        //****For HPUX*****
        if ((currentOperPlatform == 2) || (currentOperPlatform == 197))
          {
            String line = br.readLine();
            while (line != null)
              {
                // Only lines starting with dev, fs or localfs count, and only when they have at
                // least two space-separated tokens; the second token is added to the total.
                if ((line.startsWith("dev")) || (line.startsWith("fs")) ||(line.startsWith("localfs")))
                  {
                    StringTokenizer stringTokenizer = new StringTokenizer(line," ");
                    if(stringTokenizer.countTokens() >1)
                       {
                         stringTokenizer.nextToken();
                         swapSize = Integer.parseInt(stringTokenizer.nextToken());
                         returnVal += swapSize;
                       }
                  }
               line = br.readLine();
           }
            // For example, sizes of 2097152 and 1048576 sum to 3145728, and 3145728/1024 gives
            // 3072.
            returnVal = returnVal / 1024;
          }
        else if ((currentOperPlatform == 46) || (currentOperPlatform == 211) || (currentOperPlatform == 110))
          {
            String line = br.readLine();
            // The first line is read and dropped as the header.
            line = br.readLine();
            while (line != null)
              {
                // Only lines containing "partition" count, and the second tab-separated token is
                // the size; a single size of 2097148 gives 2097148/1024 = 2047 after integer
                // division.
                if (line.indexOf("partition") != -1)
                 {
                    StringTokenizer stringTokenizer = new StringTokenizer(line,"\t");
                    stringTokenizer.nextToken();
                    swapSize = Integer.parseInt(stringTokenizer.nextToken());
                    returnVal += swapSize;
                  }

                line = br.readLine();
              }
            returnVal = returnVal / 1024;
          }
        else if  (currentOperPlatform == 87)
          {
            String line = br.readLine();
            while (line != null)
              {
                if (line.indexOf("Total swap allocation") != -1)
                  {
                    // The figures are on the line after the heading, and the third space-separated
                    // token is taken; the break means only the first match is added.
                    line = br.readLine();
                    StringTokenizer stringTokenizer = new StringTokenizer(line," ");
                    stringTokenizer.nextToken();
                    stringTokenizer.nextToken();
                    // For example, 131072 blocks gives 131072*8 = 1048576, then /1024 = 1024 MB,
                    // since the multiplication is done first.
                    swapSize = Integer.parseInt(stringTokenizer.nextToken());
                    returnVal += swapSize;
                    break;
                  }
                line = br.readLine();
              }
            //On DEC Each cluster block is 8K the result from the command is cluster blocks
            returnVal = returnVal * 8/1024;
          }
            else if  (currentOperPlatform == 610)
                { String line = br.readLine();
                  // The header line is skipped, and rows with more than four tokens supply their
                  // fourth token as the size.
                  line = br.readLine();
                    while (line != null)
                    {  StringTokenizer st = new StringTokenizer(line," ");
                       if(st.countTokens() > 4)
                        {  st.nextToken();
                           st.nextToken();
                           st.nextToken();
                           String token = st.nextToken();
                           // A trailing MB is cut off, so "512MB" adds 512; the sum is already in
                           // megabytes and is not divided.
                           if (token.indexOf("MB") != -1)
                             token = token.substring(0,token.indexOf("MB"));
                           returnVal += Integer.parseInt(token);
                         }
                             line = br.readLine();

                     }
                }
          else{
            String line = br.readLine();
            // Empty output returns the initial 0 at once, without printing the total.
            if (line == null) {
              return(swapspace);
            }
            while (line != null) {
             kCount = 0;
             // Only tokens ending in "k" are kept. The last two on the line are the used and the
             // available swap, and their sum is the total, e.g. "49152k used, 999424k available"
             // gives 1024 MB.
             StringTokenizer stringTokenizer = new StringTokenizer(line," ");
             // The array is sized to the full token count so that every k-suffixed token fits;
             // kCount records how many were actually stored.
             String[] kValues = new String[stringTokenizer.countTokens()];
             while(stringTokenizer.hasMoreTokens()) {
               String t = stringTokenizer.nextToken();
               if (t.endsWith("k")){
                 t = t.substring(0,t.length()-1);
                 kValues[kCount] = t;
                 kCount++;
               }
             }
             // Each line overwrites returnVal instead of adding to it, so the last line of output
             // decides the result.
             returnVal = (Integer.parseInt(kValues[kCount - 2]) + Integer.parseInt(kValues[kCount - 1]))/1024;
             line = br.readLine();
            }
          }
     }
    catch (IOException e)
      {
        throw new OiilQueryException("RuntimeException","Exception");
      }

    swapspace = new Integer(returnVal);
    System.out.println("totalSwap is " + swapspace + "Mb");
    return (swapspace);
 }
  /**
   * Finds the element named argName in args through OiixVectorOps.vectIndexOf and returns its
   * wrapped object, or null when no element matches.
   */
  public Object retItem(Vector args, String argName) {
    int ItemIdx = OiixVectorOps.vectIndexOf(args, argName);
    if (ItemIdx == -1) {
      return null;
    }
    return ((OiilActionInputElement)args.elementAt(ItemIdx)).getObject();
  }

}
