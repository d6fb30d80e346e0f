import com.example.dawn.dawnsutils.DateUtil;

/**
 * Prints what each DateUtil call returns for one date-time "yyyy-MM-dd HH:mm:ss":
 * java -cp target/classes example/DateUtilExample.java "2024-01-05 10:07:00"
 */
public class DateUtilExample {

    public static void main(String[] args) {
        String input = args[0];
        long millis = DateUtil.getMilliFromString(input);
        // The same moment in the forms other calls take; an unparsable input is handed on as it is.
        String slashed = millis == -1 ? input : DateUtil.getFormatTime(millis, DateUtil.TIME_FORMAT_OSS_KEY + " HH:mm:ss");
        String day = millis == -1 ? input : DateUtil.getFormatTime(millis, "yyyy-MM-dd");
        System.out.println("getMilliFromString: " + millis);
        System.out.println("getFormatTime: " + DateUtil.getFormatTime(millis));
        System.out.println("getFormatTime(yyyy/MM/dd): " + DateUtil.getFormatTime(millis, DateUtil.TIME_FORMAT_OSS_KEY));
        System.out.println("getDateFromString(" + day + "): " + DateUtil.getDateFromString(day));
        System.out.println("GetNow: " + DateUtil.GetNow());
        System.out.println("Time_data(" + slashed + "): " + DateUtil.Time_data(slashed));
        System.out.println("formatDateTime: " + DateUtil.formatDateTime(input));
        System.out.println("Fortime: " + DateUtil.Fortime(input));
        System.out.println("Compare(input, GetNow): " + DateUtil.Compare(input, DateUtil.GetNow()));
    }
}
