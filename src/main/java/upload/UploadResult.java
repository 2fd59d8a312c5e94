package upload;

/**
 * The upload target as the user sees it ("Google Диск", "Яндекс.Диск", a host or an e-mail).
 */
public class UploadResult {
    public Service service;

    public UploadResult(String serviceName) {
        this.service = new Service(serviceName);
    }

    public static class Service {
        public String name;

        public Service(String name) {
            this.name = name;
        }
    }
}
