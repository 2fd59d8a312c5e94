// Stand-in for commons-net 3.6's FTPCmd as the app addresses it: by ordinal + 1 (hard-coded, later versions reorder).
package ftpcommand;

public final class CommandNames {
    static final String[] NAMES = (" ABOR ACCT ALLO APPE CDUP CWD DELE EPRT EPSV FEAT HELP LIST MDTM MFMT MKD MLSD MLST MODE"
            + " NLST NOOP PASS PASV PORT PWD QUIT REIN REST RETR RMD RNFR RNTO SITE SMNT STAT STOR STOU STRU SYST TYPE USER")
            .split(" ");

    public static String get(int code) {
        return NAMES[code];
    }
}
