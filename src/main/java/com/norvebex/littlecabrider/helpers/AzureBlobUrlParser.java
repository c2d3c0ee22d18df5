/*
 * Splits an Azure blob URL into its storage account, container and blob name, and returns them in
 * a BlobInfo. The account is the first dot-separated label of the host. The path after its leading
 * slash is split at its first slash into container and blob. Any failure, including a malformed
 * URL, prints the stack trace and is rethrown as IllegalArgumentException.
 */
package com.norvebex.littlecabrider.helpers;

import com.norvebex.littlecabrider.utils.AppUtils2;

import java.net.URL;

public class AzureBlobUrlParser {

    public static BlobInfo parseBlobUrl(String blobUrl) {
        try {
            AppUtils2.log("parseBlobUrl", ":blobUrl:" + blobUrl);
            URL url = new URL(blobUrl);
            String host = url.getHost();
            String path = url.getPath();

            // For a host such as "mystore.blob.core.windows.net" this gives "mystore"; a host with
            // no dots is returned whole.
            String storageAccountName = host.split("\\.")[0];
            // A path of "/photos/a.jpg" gives ["", "photos/a.jpg"], because of the leading slash.
            // An empty path gives [""], which has length 1 and is rejected below.
            String[] pathSegments = path.split("/", 2); // Limit the split to avoid unnecessary splits
            if (pathSegments.length < 2) {
                throw new IllegalArgumentException("Invalid blob URL format.");
            }
            String containerAndBlobPath = pathSegments[1];

            // Only the first slash splits, so "photos/users/a.jpg" gives container "photos" and
            // blob "users/a.jpg", and nested blob paths are kept.
            int firstSlashIndex = containerAndBlobPath.indexOf('/');
            String blobName;
            String containerName;
            if (firstSlashIndex == -1) {
                // Handle the case where there's no '/' after the container name
                containerName = containerAndBlobPath;
                // A URL that ends at the container, such as "/photos", yields an empty blob name
                // rather than an error.
                blobName = "";
            } else {
                containerName = containerAndBlobPath.substring(0, firstSlashIndex);
                blobName = containerAndBlobPath.substring(firstSlashIndex + 1);
            }

            return new BlobInfo(storageAccountName, containerName, blobName);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Failed to parse blob URL: " + e.getMessage());
        }
    }

    /**
     * Holds the three parsed parts. They are set once in the constructor and have no setters.
     */
    public static class BlobInfo {
        private String storageAccountName;
        private String containerName;
        private String blobName;

        public BlobInfo(String storageAccountName, String containerName, String blobName) {
            this.storageAccountName = storageAccountName;
            this.containerName = containerName;
            this.blobName = blobName;
        }

        public String getStorageAccountName() {
            return storageAccountName;
        }

        public String getContainerName() {
            return containerName;
        }

        public String getBlobName() {
            return blobName;
        }

        @Override
        public String toString() {
            return "Storage Account Name: " + storageAccountName + "\n" +
                    "Container Name: " + containerName + "\n" +
                    "Blob Name: " + blobName;
        }
    }
}
