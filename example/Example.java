/*
 * Reads the Excel file named by the first argument, finds the first sheet's cell whose text
 * matches the second argument, and prints the value in the cell to its right. It then runs the
 * third argument through the SHA-512 hash, an AES encode and decode round trip, and a key file
 * that is written and read back. All three arguments are required.
 */
import com.solmevia.hcsc.com.HcscAesEncryption;
import com.solmevia.hcsc.com.HcscShaEncryption;
import com.solmevia.hcsc.util.ExcelUtility;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 使用例: Example.java Excelファイル 検索文字列 秘密文字列
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Workbook book = ExcelUtility.openExcelWorkbook(args[0]);
        Sheet sheet = book.getSheetAt(0);
        // findCell returns null when no cell matches, so the not-found branch must come first.
        Cell cell = ExcelUtility.findCell(sheet, args[1]);
        if (cell == null) {
            System.out.println("not found: " + args[1]);
        } else {
            // Column index plus one reads the neighbouring cell in the same row, as a key-to-value
            // lookup.
            System.out.println(args[1] + " -> "
                    + ExcelUtility.getCellToString(sheet, cell.getRowIndex(), cell.getColumnIndex() + 1));
        }

        // Salt and stretch count are fixed here, so the same input always prints the same hash.
        System.out.println("sha512: " + HcscShaEncryption.sha512Encrypt(args[2], "example-salt", 1000));

        // The key has 32 characters and the IV has 16, the same lengths the AES tests use.
        String key = "0123456789abcdef0123456789abcdef";
        String iv = "abcdef0123456789";
        String enc = HcscAesEncryption.encode(args[2], key, iv);
        System.out.println("aes: " + enc + " -> " + HcscAesEncryption.decode(enc, key, iv));

        // The key file is written as the given prefix followed by "256.AES", which is the name
        // read back on the next line.
        HcscAesEncryption.GenerateKeyFile("target/example", args[2]);
        System.out.println("key file: " + HcscAesEncryption.obtainSecretKey("target/example256.AES"));
    }
}
